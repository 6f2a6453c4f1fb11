/*
 * Draws a placeholder layout for a market: an optional header row, a row with two stacked label
 * bars and an odds pack, a footer bar, and an optional 1 dp divider. The two flags only add or
 * drop the header and divider and adjust the padding next to them. Four previews render each
 * combination of the flags.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun MarketPlaceholder(
    showHeader: Boolean = true,
    showDivider: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (showHeader) {
            MarketHeaderPlaceholder()
        }

        // The top inset depends on the header. With a header, its own 2 dp bottom padding plus 12
        // dp here gives 14 dp above the first label. Without one, the inset is a flat 16 dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                top = if (showHeader) 12.dp else 16.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Two 10 dp bars with a 38 dp gap make this column 58 dp tall. The row centers it
                // vertically against the odds pack.
                Column(verticalArrangement = Arrangement.spacedBy(38.dp)) {
                    repeat(2) {
                        TextPlaceholder(
                            modifier = Modifier.width(100.dp).height(10.dp),
                            text = "Label Placeholder",
                        )
                    }
                }
                // The weighted spacer takes all leftover width, so the odds pack sits against the
                // end edge.
                Spacer(modifier = Modifier.weight(1f))
                OddsComponentPackPlaceholder()
            }

            // The bottom inset keeps the section height equal either way. With the divider it is
            // 19 dp plus the 1 dp divider, which is 20 dp. Without the divider it is 20 dp of
            // padding alone.
            TextPlaceholder(
                modifier =
                    Modifier
                        .padding(
                            start = 0.dp,
                            top = 14.dp,
                            end = 0.dp,
                            bottom = if (showDivider) 19.dp else 20.dp,
                        )
                        .width(140.dp)
                        .height(10.dp),
                text = "Footer Placeholder",
            )

            if (showDivider) {
                BoxPlaceholder(
                    Modifier.fillMaxWidth().height(1.dp),
                    RectangleShape,
                )
            }
        }
    }
}

@Composable
private fun MarketHeaderPlaceholder() {
    // The end inset is 21 dp against 16 dp at the start. Bottom alignment lines up the 10 dp
    // header bar and the 9 dp key bars along their lower edges.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 19.dp, end = 21.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        TextPlaceholder(
            modifier =
                Modifier
                    .width(80.dp)
                    .height(10.dp),
            text = "Header Placeholder",
        )
        // The spacer pushes the three key bars to the end edge, with 12 dp between each of them.
        Spacer(modifier = Modifier.weight(1f))
        repeat(3) {
            TextPlaceholder(
                modifier =
                    Modifier
                        .width(50.dp)
                        .height(9.dp),
                text = "Key Placeholder",
            )
        }
    }
}

/**
 * Each preview fixes one of the four flag combinations.
 */
@Composable
@Preview
fun MarketPlaceholderHeaderYesDividerYes() {
    MarketPlaceholder(
        showHeader = true,
        showDivider = true,
    )
}

@Composable
@Preview
fun MarketPlaceholderHeaderYesDividerNo() {
    MarketPlaceholder(
        showHeader = true,
        showDivider = false,
    )
}

@Composable
@Preview
fun MarketPlaceholderHeaderNoDividerYes() {
    MarketPlaceholder(
        showHeader = false,
        showDivider = true,
    )
}

@Composable
@Preview
fun MarketPlaceholderHeaderNoDividerNo() {
    MarketPlaceholder(
        showHeader = false,
        showDivider = false,
    )
}
