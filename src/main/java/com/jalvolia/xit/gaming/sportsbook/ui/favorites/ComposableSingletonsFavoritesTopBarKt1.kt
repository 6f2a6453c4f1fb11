/*
 * Provides one immutable internal composable lambda that draws the rounded back-arrow icon. The
 * icon is tinted with the theme's onBackground color.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.core.theme.dkColors

@JvmField
@Suppress("ktlint:standard:function-naming")
internal val ComposableSingletonsFavoritesTopBarKt1: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = "Back",
        tint = dkColors.onBackground,
    )
}
