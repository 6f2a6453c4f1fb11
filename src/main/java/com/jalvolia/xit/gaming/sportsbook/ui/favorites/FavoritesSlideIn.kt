/*
 * Builds the enter transition that slides a destination in horizontally from the right over 300 ms
 * at constant speed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object FavoritesSlideIn : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The offset lambda receives the full width, for example 1080 px, so the content starts
        // one width to the right and moves to 0.
        return slideInHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing,
            ),
            initialOffsetX = { it },
        )
    }
}
