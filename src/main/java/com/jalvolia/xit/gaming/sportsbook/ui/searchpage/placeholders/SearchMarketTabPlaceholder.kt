/*
 * Draws a loading skeleton for the search page's market tab: an optional strip of placeholder tab
 * labels, then a market-list placeholder. The strip and the spacer under it appear only when
 * showSecondaryTabs is true.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage.placeholders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketListPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.searchpage.SearchBackgroundSpacer

/**
 * With the default false, callers get only the market list placeholder.
 */
@Composable
fun SearchMarketTabPlaceholder(showSecondaryTabs: Boolean = false) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showSecondaryTabs) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(dkColors.objects.background)
                .padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {

                // The range 0..7 is inclusive, so eight bar-and-gap pairs are drawn, with a spacer
                // after the last bar too: 8 × (57 + 20) = 616dp, plus the 24dp start padding,
                // gives 640dp in total.
                for ( i in 0..7){
                    TextPlaceholder(modifier = Modifier.size(width = 57.dp, height = 10.dp))
                    Spacer(modifier = Modifier.width(20.dp))
                }
            }
            // Sits inside the if, so no separating gap appears when the tabs are hidden.
            SearchBackgroundSpacer()
        }
        // Drawn in both cases, below the tab strip when it is shown.
        MarketListPlaceholder()
    }
}
