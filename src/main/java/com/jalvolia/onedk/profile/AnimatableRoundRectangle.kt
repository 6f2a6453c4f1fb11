/*
 * Draws a rounded-rectangle outline as one long dash with a single gap, and the position of that
 * gap is set by a fraction of the perimeter. The composable converts its Dp inputs to pixels,
 * builds the outline path, and measures its length. It then turns that length into a dash pattern
 * whose phase is the rotation offset times the length. The preview connects a slider to that
 * offset, so dragging it moves the gap around the border of a white tile.
 */
package com.jalvolia.onedk.profile

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AnimatableRoundRectangle(
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    rotationOffset: Float,
    stokeWidth: Dp = 1.dp,
    gap: Dp = 1.dp,
    color: Color = Color.Gray
) {
    // Dp values are turned into pixels with the current screen density, because paths and dash
    // intervals work in pixels.
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { stokeWidth.toPx() }
    val gapPx = with(density) { gap.toPx() }
    val cornerRadiusPx= with(density) { cornerRadius.toPx() }

    // The path is rebuilt on every draw from the canvas size, so the outline follows whatever size
    // the modifier gives.
    Canvas(modifier = modifier) {
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(0f, 0f, size.width, size.height),
                    topLeft = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    topRight = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    bottomLeft = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    bottomRight = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                )
            )
        }

        // The measured length is the full perimeter, straight edges plus arcs, and the dash
        // intervals and the phase are both derived from it.
        val pathMeasure = PathMeasure()
        pathMeasure.setPath(path, false)
        val pathLength = pathMeasure.length

        // A single dash covering the whole outline except one gap; the phase moves the gap around
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(pathLength- gapPx, gapPx),
            phase = rotationOffset * pathLength
        )

        // For example, with a 100px perimeter, a 5px gap and an offset of 0.5, the intervals are
        // 95 and 5 and the phase is 50px. That shifts the gap halfway around the outline.
        drawPath(
            path = path,
            color = color,
            style = Stroke(
                width = strokeWidthPx,
                pathEffect = pathEffect
            )
        )
    }

}

@Preview
@Composable
fun AnimatableRoundRectPreview() {
    Column(
        modifier = Modifier
            .width(100.dp)
            .padding(5.dp)
            .background(Color(0xFF2D0236)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A slider value from 0 to 1 maps to one full lap of the gap.
        var slidervalue by remember { mutableStateOf(0f) }
        // With steps = 100 over 0..1, the slider snaps to 102 positions that are 1/101 apart.
        Slider(
            value = slidervalue,
            onValueChange = {
                slidervalue = it
            },
            valueRange = 0f..1f, // Define the range of values
            steps = 100,
        )

        // Box stacks its children, so the 27dp white tile sits centered inside the 32dp outline
        // drawn over it.
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size((32 - 5).dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
            )
            AnimatableRoundRectangle(
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                cornerRadius = 12.dp,
                rotationOffset = slidervalue,
                stokeWidth = 2.dp,
                gap = 5.dp,
                color = Color.White,
            )
        }
    }
}
