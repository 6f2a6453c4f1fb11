/*
 * Draws a 2-pixel dashed line on a Canvas whose modifier fills the parent's width for horizontal
 * lines or its height for vertical ones. The line starts at the Canvas origin and runs along its
 * top or left edge. Two previews show each orientation centred in a 300dp box.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.shape

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.util.composeextensions.conditional

private const val STROKE_WIDTH = 2F

/**
 * Draws a dashed line in the given orientation.
 */
@Composable
fun DashedLine(orientation: LineOrientation) {
    // Each dash and each gap is 4 px, and a phase of STROKE_WIDTH shifts where the pattern starts
    // by 2 px.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f), STROKE_WIDTH)
    // Only one axis is stretched, so the other axis gets no size from this modifier.
    val dashedLineModifier = Modifier.conditional(
        condition = orientation == LineOrientation.Horizontal,
        ifTrue = { fillMaxWidth() },
        ifFalse = { fillMaxHeight() }
    )
    val lineColor = dkColors.objects.dashedLine

    Canvas(modifier = dashedLineModifier) {
        val drawLineStart = Offset.Zero
        // The end point follows the orientation: for example, a 300 px wide Canvas gives a
        // horizontal line from (0,0) to (300,0).
        val drawLineEnd = if (orientation == LineOrientation.Horizontal) {
            Offset(x = size.width, y = 0f)
        } else {
            Offset(x = 0f, y = size.height)
        }

        drawLine(
            color = lineColor,
            start = drawLineStart,
            end = drawLineEnd,
            strokeWidth = STROKE_WIDTH,
            pathEffect = pathEffect
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HorizontalDashedLinePreview() {
    Box(modifier = Modifier.size(300.dp), contentAlignment = Alignment.Center) {
        DashedLine(orientation = LineOrientation.Horizontal)
    }
}

@Preview(showBackground = true)
@Composable
private fun VerticalDashedLinePreview() {
    Box(modifier = Modifier.size(300.dp), contentAlignment = Alignment.Center) {
        DashedLine(orientation = LineOrientation.Vertical)
    }
}
