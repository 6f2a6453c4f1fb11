/*
 * Holds one composable lambda that renders FavoritesSelectedList with an empty list and a callback
 * with an empty body.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsFavoritesSelectedListKt {
    @JvmField var `lambda-1`: @Composable () -> Unit = @Composable {
        FavoritesSelectedList(
            emptyList(),
            {},
        )
    }
}
