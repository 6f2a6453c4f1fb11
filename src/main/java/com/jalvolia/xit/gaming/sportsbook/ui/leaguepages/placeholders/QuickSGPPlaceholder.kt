/*
 * Draws a loading skeleton for a quick SGP section: optional tabs, three headline bars, then three
 * identical leg-and-box blocks, all in one padded column. QuickSGPComponentPlaceholder supplies
 * each block and can also be used alone.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.leaguepages.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.ParlayLegPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.BoxPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.SecondaryTabsPlaceholder

@Composable
fun QuickSGPPlaceholder(
    modifier: Modifier = Modifier,
    showSecondaryTabs: Boolean = false
) {
    // Children sit 16dp apart, so any top padding on a child adds to that gap instead of replacing
    // it.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Tabs appear only when the caller passes true, since the default is false.
        if (showSecondaryTabs) {
            SecondaryTabsPlaceholder(4)
        }

        // Padding comes before height, so the bar is drawn 10dp tall under 22dp of empty space,
        // 32dp in all.
        TextPlaceholder(
            modifier = Modifier
                .width(115.dp)
                .padding(top = 22.dp)
                .height(10.dp),
            text = "Headline Placeholder"
        )

        TextPlaceholder(
            modifier = Modifier
                .width(115.dp)
                .height(10.dp),
            text = "Headline Placeholder"
        )

        // Its 8dp top padding plus the 16dp spacing leaves a 24dp gap above this bar.
        TextPlaceholder(
            modifier = Modifier
                .width(140.dp)
                .padding(top = 8.dp)
                .height(10.dp),
            text = "Headline Placeholder"
        )

        QuickSGPComponentPlaceholder()
        QuickSGPComponentPlaceholder()
        QuickSGPComponentPlaceholder()
    }
}

@Composable
fun QuickSGPComponentPlaceholder(modifier: Modifier = Modifier) {
    // Stacks a parlay leg over a full-width 46dp box, 16dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ParlayLegPlaceholder()
        BoxPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
        )
    }
}
