/*
 * Builds the exit transition that slides a destination out to the right over 300 ms with linear
 * easing, mirroring the enter slide.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object FavoritesSlideOut : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target offset equals the full width, for example 1080 px, so the content ends just
        // past the right edge.
        return slideOutHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing,
            ),
            targetOffsetX = { it },
        )
    }
}
