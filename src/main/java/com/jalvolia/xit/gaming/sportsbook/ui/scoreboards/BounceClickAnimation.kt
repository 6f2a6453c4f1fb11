/*
 * Animates a scale value toward scaleDown while pressed and back to 1 when released; isPressed is
 * read once per call, so the function must be called again whenever the pressed state changes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

internal suspend fun bounceClickAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    scaleDown: Float,
    animationDuration: Int,
    isPressed: State<Boolean>
) {
    if (isPressed.value) {
        // The press uses the animatable's default spec, so only the release timing follows
        // animationDuration.
        animatable.animateTo(targetValue = scaleDown)
    } else {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = animationDuration,
                easing = FastOutSlowInEasing
            )
        )
    }
}
