/*
 * Draws loading skeletons for tab bars. The primary variant puts a row of fixed-size text
 * placeholders above a 1dp divider, and the secondary variant draws only the row, with taller
 * vertical padding.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryTabsPlaceholder(tabs: Int = 5) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Unbounded wrapContentSize lets the row measure wider than its parent, so long tab lists
        // overflow past the right edge instead of shrinking.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 24.dp, top = 18.dp, end = 0.dp, bottom = 20.dp)
                .wrapContentSize(Alignment.TopStart, true),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Five tabs take 5×57 + 4×20 = 365dp after the 24dp start padding; zero or negative
            // counts draw nothing but keep the padding.
            repeat(tabs) {
                TextPlaceholder(
                    Modifier.width(57.dp).height(10.dp),
                    text = "Tab Placeholder"
                )
            }
        }
        // A full-width, square-cornered 1dp strip stands in for the divider under the tabs.
        BoxPlaceholder(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            shape = RectangleShape
        )
    }
}

@Composable
fun SecondaryTabsPlaceholder(tabs: Int = 5) {
    // Same row as the primary variant, but with 25dp top and bottom padding and no divider.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 24.dp, top = 25.dp, end = 0.dp, bottom = 25.dp)
            .wrapContentSize(Alignment.TopStart, true),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        repeat(tabs) {
            TextPlaceholder(
                Modifier.width(57.dp).height(10.dp),
                text = "Tab Placeholder"
            )
        }
    }
}
