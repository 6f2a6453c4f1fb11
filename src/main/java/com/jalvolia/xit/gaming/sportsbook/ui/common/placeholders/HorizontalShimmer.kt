package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight

/**
 * A [PlaceholderHighlight] effect that represents a horizontal shimmering shine.
 *
 * @param highlightColor - The [Color] of the shine.
 * @param animationSpec - a [InfiniteRepeatableSpec].
 * @param maxAlpha - The alpha of the gradient's end color.
 */
@Immutable
internal data class HorizontalShimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val maxAlpha: Float
) : PlaceholderHighlight {
    /**
     * progress and size are unused, so the gradient never moves: it runs left to right from
     * highlightColor to the same color at maxAlpha.
     */
    override fun brush(progress: Float, size: Size): Brush {
        return Brush.horizontalGradient(colors = listOf(
            highlightColor, highlightColor.copy(alpha = maxAlpha)
        ))
    }

    /**
     * All animation comes from here: the whole highlight's opacity follows the animation progress.
     */
    override fun alpha(progress: Float): Float {
        return progress
    }
}
