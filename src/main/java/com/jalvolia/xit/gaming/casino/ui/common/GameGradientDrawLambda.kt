/*
 * Draws the content first and then the brush across the full bounds, so the gradient always ends
 * up on top.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class GameCellGradientDrawLambda(private val gradient: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The content must already be drawn for the multiply to have pixels to darken.
        drawScope.drawContent()
        // Multiplies the gradient over the drawn content to darken it
        drawScope.drawRect(
            gradient,
            blendMode = BlendMode.Multiply,
        )
    }
}
