/*
 * Draws skeleton layouts for a team stats screen. A full-screen column on the theme background
 * holds eleven stat rows, each followed by a divider. One variant puts a row of five headline bars
 * above those rows, and the other leaves it out. Each stat row is a fixed-height column of two
 * equal text bars.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.DividerPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@ThemedPreview
@Composable
fun TeamStatsPlaceholder() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(16.dp, 0.dp, 0.dp, 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Each pass adds a 57dp bar and a 20dp gap, so the row asks for 16 + 5 × 77 = 401dp of
            // width.
            repeat(5) {
                TextPlaceholder(
                    modifier = Modifier
                        .width(57.dp)
                        .height(10.dp),
                    text = "Headline Placeholder"
                )
                // The spacer follows every bar, including the last, so the row ends with a 20dp
                // gap.
                Spacer(modifier = Modifier.width(20.dp))
            }
        }

        // A divider follows each row, including the last one.
        repeat(11) {
            StatItemPlaceholder()
            DividerPlaceholder()
        }
    }
}

@ThemedPreview
@Composable
fun TeamStatsPlaceholderNoMenu() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Same list as the headed variant, but it starts at the top of the column because there is
        // no headline row.
        repeat(11) {
            StatItemPlaceholder()
            DividerPlaceholder()
        }
    }
}

@Composable
private fun StatItemPlaceholder() {
    // Two 10dp bars and an 8dp spacer take 28dp, so centering them in 55dp leaves 13.5dp above and
    // below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start

    ) {
        TextPlaceholder(
            modifier = Modifier
                .width(89.dp)
                .height(10.dp),
            text = "Stat Placeholder"
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextPlaceholder(
            modifier = Modifier
                .width(89.dp)
                .height(10.dp),
            text = "Stat Placeholder"
        )
    }
}
