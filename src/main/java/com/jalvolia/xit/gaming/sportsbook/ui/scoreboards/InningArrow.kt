package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus

/**
 * An arrow indicating the current half of a baseball inning.
 *
 * The arrow is drawn on a [Canvas] inside a box with [aspectRatio] set to `1 / 1.3`
 * (width / height). It points **up** for [InningStatus.Top] and **down** for
 * [InningStatus.Bottom].
 *
 * @param inningStatus Current inning half; its name is also used as the content description.
 * @param modifier Modifier applied to the outer container. The [aspectRatio] derives the
 *   missing dimension from the one given.
 */
@Composable
public fun InningArrow(
    inningStatus: InningStatus,
    modifier: Modifier = Modifier,
) {
    // Width / height = 1 / 1.3 → height = width * 1.3.
    val arrowAspectRatio = 1f / 1.3f

    Box(
        modifier = modifier
            .aspectRatio(arrowAspectRatio)
            .semantics { contentDescription = inningStatus.name },
        contentAlignment = Alignment.TopStart,
    ) {
        val arrowColor = dkColors.objects.icon
        // The arrow is drawn pointing up; the bottom half of the inning flips it.
        val angle = when (inningStatus) {
            InningStatus.Top -> 0f
            InningStatus.Bottom -> 180f
        }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .rotate(angle),
        ) {
            val path = Path()
            val w = size.width
            val h = size.height
            val cx = w / 2
            val cy = h / 2
            // size the triangle to fit the arrow content
            val triangleWidth = w * 0.8f
            // With the 1/1.3 box, h * 7 / 13 equals 0.7 of the width: a 10-wide box is 13 tall,
            // giving a triangle 8 wide and 7 tall.
            val triangleHeight = h * 7 / 13

            path.apply {
                // The triangle is centred on (cx, cy), so the 180° rotation about the canvas
                // centre flips it without moving it.
                moveTo(cx - triangleWidth / 2, cy + triangleHeight / 2) // bottom-left
                lineTo(cx, cy - triangleHeight / 2)                      // top-center
                lineTo(cx + triangleWidth / 2, cy + triangleHeight / 2) // bottom-right
                close()
            }

            drawPath(
                path = path,
                color = arrowColor,
            )
        }
    }
}

@Preview
@Composable
fun InningArrowPreview() {
    GamingTheme(darkTheme = !dkColors.isLight) {
        InningArrow(inningStatus = InningStatus.Top)
    }
}
