/*
 * Draws loading skeletons for a simple scoreboard from BoxPlaceholder and TextPlaceholder shapes
 * with fixed dp sizes. SimpleScoreboardPlaceholder is the only public entry, and its flag picks
 * one of two private layouts. The logo layout puts LogosStack at both ends of a row, with a column
 * of two text bars between them. No state is kept.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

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

import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder

@Composable
fun SimpleScoreboardPlaceholder(
    hasLogos: Boolean = false,
) {
    // hasLogos defaults to false, so a caller that passes nothing gets the two-line layout without
    // logos.
    if (hasLogos) {
        SimpleScoreboardWithLogosPlaceholder()
    } else {
        SimpleScoreboardNoLogosPlaceholder()
    }
}

/**
 * Stacks a 150 by 16 dp headline bar over a 109 by 10 dp bar, 18 dp apart, inside 16 dp side
 * padding and 19 dp vertical padding.
 */
@Composable
private fun SimpleScoreboardNoLogosPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 19.dp),
    ) {
        TextPlaceholder(
            modifier = Modifier
                .width(150.dp)
                .height(16.dp),
            text = "Headline Placeholder",
        )
        Spacer(modifier = Modifier.height(18.dp))
        TextPlaceholder(
            modifier = Modifier
                .width(109.dp)
                .height(10.dp),
            text = "Info Placeholder",
        )
    }
}

@Composable
private fun SimpleScoreboardWithLogosPlaceholder() {
    // SpaceBetween pushes the two logo stacks out to the 28 dp side padding, which leaves the text
    // column in the middle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 12.dp, end = 28.dp, bottom = 19.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        LogosStack()
        // This 12 dp adds to the row's 12 dp top padding, so the first bar starts 24 dp below the
        // row's top edge.
        Column(
            modifier = Modifier.padding(
                top = 12.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextPlaceholder(
                modifier = Modifier
                    .width(45.dp)
                    .height(12.dp),
                text = "Info Placeholder",
            )
            Spacer(modifier = Modifier.height(7.dp))
            TextPlaceholder(
                modifier = Modifier
                    .width(63.dp)
                    .height(12.dp),
                text = "Info Placeholder",
            )
        }
        LogosStack()
    }
}

/**
 * Each team slot is a 32 dp square above a 28 by 12 dp bar. The square's 16 dp corner radius is
 * half its side, so it draws as a circle.
 */
@Composable
private fun LogosStack() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxPlaceholder(
            modifier = Modifier
                .width(32.dp)
                .height(32.dp),
            shape = RoundedCornerShape(size = 16.dp),
        )
        Spacer(modifier = Modifier.height(7.dp))
        TextPlaceholder(
            modifier = Modifier
                .width(28.dp)
                .height(12.dp),
            text = "Team Name Placeholder",
        )
    }
}
