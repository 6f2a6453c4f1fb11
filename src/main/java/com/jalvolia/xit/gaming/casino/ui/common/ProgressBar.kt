/*
 * Draws a horizontal bar whose filled part follows a 0–100 value. ProgressBar stacks a solid fill
 * box inside a translucent track box, both clipped to the same rounded corners. ProgressBarPreview
 * renders sample values in two colours.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.green400
import com.jalvolia.xit.gaming.core.theme.yellow700

/**
 * The fill width is progress / 100f of the track, so 25 fills a quarter. Dividing by a Float keeps
 * 25 from truncating to 0 as integer division would.
 */
@Composable
fun ProgressBar(
    progress: Int = 0,
    color: Color = yellow700,
    backgroundColor: Color = Color.White,
    backgroundAlpha: Float = 0.4f,
    height: Dp = 8.dp,
    cornerRadius: Dp = 6.dp,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This is the track, tinted with backgroundColor at backgroundAlpha. The clip comes before
        // background so the tint follows the rounded shape.
        Box(
            Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .height(height)
                .background(color = backgroundColor.copy(alpha = backgroundAlpha))
                .fillMaxWidth(100f)
        ) {
            // The fill starts at the track's left edge, since Box places children top-start by
            // default.
            Box(
                Modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .height(height)
                    .background(color = color)
                    .fillMaxWidth(progress / 100f)
            ) {}
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProgressBarPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // These show full, half, small and empty fills in the default colour.
        ProgressBar(progress = 100)
        ProgressBar(progress = 50)
        ProgressBar(progress = 10)
        ProgressBar(progress = 0)

        // These repeat the same steps with a green fill.
        ProgressBar(progress = 100, color = green400)
        ProgressBar(progress = 50, color = green400)
        ProgressBar(progress = 10, color = green400)
        ProgressBar(progress = 0, color = green400)
    }
}
