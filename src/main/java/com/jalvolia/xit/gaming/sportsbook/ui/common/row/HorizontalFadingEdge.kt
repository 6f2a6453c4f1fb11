package com.jalvolia.xit.gaming.sportsbook.ui.common.row

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws a horizontal fading edge on one side of the content.
 *
 * @param color The color the edge fades out from, down to transparent.
 * @param orientation The edge to draw (Start or End).
 * @param length The length of the fading edge in pixels.
 */
internal fun ContentDrawScope.drawHorizontalFadingEdge(
    color: Color,
    orientation: Orientation,
    length: Float = 70f,
) {
    // Three evenly spaced stops: full color, then 80% alpha at the midpoint, then fully
    // transparent.
    val colors = listOf(color, color.copy(alpha = 0.8f), Color.Transparent)
    val (startX: Float, endX: Float) = when (orientation) {
        Orientation.Start -> 0f to length
        // For End the gradient runs right to left, so the opaque side sits on the right edge.
        Orientation.End -> size.width to (size.width - length)
    }

    val brush = Brush.horizontalGradient(
        colors = colors,
        startX = startX,
        endX = endX
    )

    val topLeft = when (orientation) {
        Orientation.Start -> Offset(0f, 0f)
        Orientation.End -> Offset(size.width - length, 0f)
    }
    // The gradient clamps past its end, so only the first length pixels from the edge fade.
    drawRect(
        brush = brush,
        topLeft = topLeft,
        size = Size(width = size.width, height = size.height)
    )
}
