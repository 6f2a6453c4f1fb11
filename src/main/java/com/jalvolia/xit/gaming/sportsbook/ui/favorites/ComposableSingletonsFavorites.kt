/*
 * Holds a shared navigation-destination lambda that ignores its back-stack entry and renders
 * FavoritesGreatPicks within an animated visibility scope.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object `ComposableSingletons$FavoritesKt` {
    internal val lambda_1: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            FavoritesGreatPicks()
        }
}
