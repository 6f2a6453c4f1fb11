/*
 * Draws a team's featured event as a full-width column on the theme background. It shows a section
 * heading, then the event header inside a clickable column that opens the event, then one row for
 * each market item. The two function parameters are passed straight to the header without being
 * called here.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.SectionHeading
import com.jalvolia.xit.gaming.sportsbook.ui.markets.MarketListItem
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem as MarketListItemVm

/**
 * The team's next event at the top of the odds tab: a "next event" heading, the event's header
 * (countdown, or tracker and scoreboard once live), which opens the event, and its [market] rows.
 */
@Composable
fun FeaturedEvent(
    market: List<MarketListItemVm>,
    featuredEvent: EventViewModel,
    getMatchTrackerEnabled: () -> Boolean,
    getBaseDomain: () -> String,
) {
    // Read here, during composition, because the click lambda below runs outside composition,
    // where LocalContext cannot be read. The captured context is what onEventClicked receives.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(dkColors.background),
    ) {
        SectionHeading(
            title = stringResource(id = R.string.next_event),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Only the header sits in the clickable column, so taps on the heading or on a market row
        // do not open the event.
        Column(modifier = Modifier.clickable { featuredEvent.onEventClicked(context) }) {
            EventHeader(
                event = featuredEvent,
                isMatchTrackerEnabled = getMatchTrackerEnabled,
                getBaseDomain = getBaseDomain,
            )
        }
        // Rows follow the list order, and more-bets is always off. An empty list leaves just the
        // heading and the header.
        market.forEach { item ->
            MarketListItem(marketListItem = item, isMoreBetsEnabled = false)
        }
    }
}
