/*
 * Draws two thin horizontal strokes centred on the canvas width, one along the top edge and one
 * along the bottom edge, each fading from transparent at its ends to dkColors.text.activeDefault
 * at its middle. In dark theme it also paints a faint radial glow oval over that same central
 * band. All sizes come from MoveTheLineCarouselDimens and are converted to pixels inside the draw
 * block.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import com.jalvolia.xit.gaming.core.theme.dkColors

/**
 * Stylized background and focus-lighting effects for the Move the Line carousel.
 *
 * Renders theme-aware selection gradients and center-anchored light spill that
 * help keep attention on the active carousel selection.
 */
@Composable
fun MoveTheLineEffects(modifier: Modifier = Modifier) {
    val isDark = isSystemInDarkTheme()
    val strokeColor = dkColors.text.activeDefault
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent),
    ) {
        val teamWidthPx = MoveTheLineCarouselDimens.selectionGradientWidth.toPx()
        val lineGapHeightPx = MoveTheLineCarouselDimens.selectionGradientHeight.toPx()
        // Despite the name this is the band's left edge, not its centre: on a 200px-wide canvas
        // with a 40px band it is 100 - 20 = 80, so the band spans 80 to 120.
        val teamCenterX = size.width / 2f - teamWidthPx / 2f

        // Top of the bottom stroke, so the stroke ends flush with the canvas bottom: a 56px canvas
        // with a 1px stroke gives y = 55.
        val focusHeight = size.height - lineGapHeightPx

        // startX and endX pin the stops to the band rather than the whole canvas, so the colour
        // peaks at the band's midpoint and is fully transparent in its outer 10% on each side.
        val selectionGradient = Brush.horizontalGradient(
            colorStops = arrayOf(
                0f to Color.Transparent,
                0.1f to Color.Transparent,
                0.5f to strokeColor,
                0.9f to Color.Transparent,
                1f to Color.Transparent,
            ),
            startX = teamCenterX,
            endX = teamCenterX + teamWidthPx,
        )
        val centerBloomGradient = Brush.radialGradient(
            colorStops = arrayOf(
                0f to strokeColor,
                0.4f to Color.Transparent,
                1f to Color.Transparent,
            ),
            radius = teamWidthPx,
        )
        drawRect(
            brush = selectionGradient,
            topLeft = Offset(teamCenterX, 0f),
            size = Size(
                width = teamWidthPx,
                height = lineGapHeightPx,
            ),
        )

        drawRect(
            brush = selectionGradient,
            topLeft = Offset(teamCenterX, focusHeight),
            size = Size(
                width = teamWidthPx,
                height = lineGapHeightPx,
            ),
        )

        // Soft glow behind the selection, only in dark theme.
        if (isDark) {
            // Scales about the canvas centre, the default pivot, so the oval is narrowed to 0.9
            // and stretched to 1.2 around that point.
            scale(scaleX = 0.9f, scaleY = 1.2f) {
                // The oval's height is heightStandard, not the canvas height.
                drawOval(
                    brush = centerBloomGradient,
                    topLeft = Offset(teamCenterX, 0f),
                    size = Size(
                        width = teamWidthPx,
                        height = MoveTheLineCarouselDimens.heightStandard.toPx(),
                    ),
                    alpha = 0.15f,
                )
            }
        }
    }
}
