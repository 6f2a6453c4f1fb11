/*
 * Holds one shared parameterless composable lambda that renders FavoritesGreatPicks.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable

object `ComposableSingletons$FavoritesGreatPicksKt` {
    internal val lambda_1: @Composable () -> Unit = {
        FavoritesGreatPicks()
    }
}
