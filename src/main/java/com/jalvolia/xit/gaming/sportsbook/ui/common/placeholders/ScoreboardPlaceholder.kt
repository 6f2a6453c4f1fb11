/*
 * Draws a scoreboard-shaped skeleton from fixed-size text and box placeholders, in one of two
 * layouts chosen by a single flag. One layout is a left-aligned column of a headline bar and an
 * info bar. The other is a row with a logo stack on each side and a centered column of info bars
 * between them. Both sides reuse the same stack, so changing it changes both teams. No state is
 * kept, and every size is a hard-coded dp value.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Omitting hasLogos gives the no-logo column layout.
 */
@Composable
fun SimpleScoreboardPlaceholder(hasLogos: Boolean = false) {
    if (hasLogos) {
        SimpleScoreboardWithLogosPlaceholder()
    } else {
        SimpleScoreboardNoLogosPlaceholder()
    }
}

@Composable
private fun SimpleScoreboardNoLogosPlaceholder() {
    // Content height is 16 + 18 + 10 = 44 dp, plus 38 dp of vertical padding, with both bars
    // pinned to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 19.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextPlaceholder(
            contentDescription = "Headline Placeholder",
            modifier = Modifier
                .width(150.dp)
                .height(16.dp),
        )

        Spacer(
            modifier = Modifier.height(18.dp),
        )

        //Info Text Placeholder
        TextPlaceholder(
            contentDescription = "Info Placeholder",
            modifier = Modifier
                .width(109.dp)
                .height(10.dp),
        )
    }
}

@Composable
private fun SimpleScoreboardWithLogosPlaceholder() {
    // SpaceBetween puts each logo stack against its 28 dp inset and leaves the info column in the
    // gap between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, end = 28.dp, top = 12.dp, bottom = 19.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        LogosStack()

        // The extra 12 dp top padding lowers the info bars toward the middle of the 32 dp logos,
        // because the row aligns its children to the top.
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextPlaceholder(
                contentDescription = "Info Placeholder",
                modifier = Modifier
                    .width(45.dp)
                    .height(12.dp),
            )
            Spacer(
                modifier = Modifier.height(7.dp),
            )

            //Info Text Placeholder
            TextPlaceholder(
                contentDescription = "Info Placeholder",
                modifier = Modifier
                    .width(63.dp)
                    .height(12.dp),
            )
        }

        LogosStack()
    }
}

/**
 * A 32 dp square with 16 dp corner radius, half its side, renders as a circle, followed by a 7 dp
 * gap and a centered 28 dp name bar.
 */
@Composable
private fun LogosStack() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxPlaceholder(
            Modifier
                .width(32.dp)
                .height(32.dp),
            shape = RoundedCornerShape(16.dp)
        )

        Spacer(
            modifier = Modifier.height(7.dp),
        )

        //Team Name Text Placeholder
        TextPlaceholder(
            contentDescription = "Team Name Placeholder",
            modifier = Modifier
                .width(28.dp)
                .height(12.dp),
        )
    }
}
