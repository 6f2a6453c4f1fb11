/*
 * Supplies a placeholder highlight that paints a left-to-right gradient from the highlight color
 * to a translucent copy of it. The gradient itself never moves; only the highlight's opacity
 * follows animation progress. The extension function builds it with a default spec of a 1600 ms
 * tween after a 100 ms delay, reversing each cycle, so the glow fades in and out without end.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.google.accompanist.placeholder.PlaceholderHighlight

private data class HorizontalShimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val maxAlpha: Float
) : PlaceholderHighlight {
    /**
     * Progress and size are ignored, so the same two-stop gradient is returned on every frame.
     */
    override fun brush(progress: Float, size: Size) =
        Brush.horizontalGradient(
            listOf(highlightColor, highlightColor.copy(alpha = maxAlpha))
        )

    /**
     * Opacity equals progress unchanged, so it spans whatever range the animation drives.
     */
    override fun alpha(progress: Float) = progress
}

fun PlaceholderHighlight.Companion.horizontalShimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(
            animation = tween(
                durationMillis = 1600,
                delayMillis = 100,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
    maxAlpha: Float = 0.6f
): PlaceholderHighlight =
    HorizontalShimmer(highlightColor, animationSpec, maxAlpha)
