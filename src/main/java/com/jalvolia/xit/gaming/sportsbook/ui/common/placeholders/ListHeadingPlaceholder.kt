/*
 * Skeleton placeholders that stand in for list and section headings while their content loads.
 * ListHeadingPlaceholder draws a short text bar centred vertically at the start edge and,
 * optionally, a thin rule along the bottom. SectionHeadingPlaceholder reuses it at a taller
 * height, and ListHeadingPlaceholderWithDivider stacks all four combinations in a padded column.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ListHeadingPlaceholder(
    showDivider: Boolean = true,
    height: Dp = 52.dp
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes before the width, so the bar itself stays 122 by 14 dp and sits 16 dp
        // in from the start edge, for 154 dp of total width.
        TextPlaceholder(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = 16.dp
                )
                .width(122.dp)
                .height(14.dp),
            text = "Headline Placeholder"
        )
        if (showDivider)
            // The width is filled before the padding is applied, so the 1 dp rule spans the full
            // width minus 16 dp on each side.
            BoxPlaceholder(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    )
                    .height(1.dp),
                shape = RectangleShape
            )
    }
}

@Composable
fun SectionHeadingPlaceholder(
    showDivider: Boolean = true
) {
    // This differs from a list heading only in height: 56 dp instead of the default 52 dp.
    ListHeadingPlaceholder(
        showDivider = showDivider,
        height = 56.dp
    )
}

@Composable
fun ListHeadingPlaceholderWithDivider() {
    Column(
        modifier = Modifier.padding(
            8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ListHeadingPlaceholder(
            showDivider = false
        )
        ListHeadingPlaceholder()
        SectionHeadingPlaceholder(
            showDivider = false
        )
        SectionHeadingPlaceholder()
    }
}
