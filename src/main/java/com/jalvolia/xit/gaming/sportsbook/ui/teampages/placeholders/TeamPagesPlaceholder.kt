/*
 * Draws the full team page loading skeleton: a header of two text bars, a tabs placeholder, then
 * the same heading, scoreboard, market, divider and player card sequence as the team odds
 * skeleton. The public composable places the private header first. Neither composable takes
 * parameters or holds state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.ListHeadingPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.PrimaryTabsPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.players.placeholders.PlayerCardRowPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.SimpleScoreboardPlaceholder

@Composable
fun TeamPagesPlaceholder() {
    // Unlike the odds skeleton, this column has no wrapContentHeight, so its children are measured
    // within the available height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dkColors.background),
    ) {
        TeamPagesHeaderPlaceholder()
        PrimaryTabsPlaceholder()
        Spacer(modifier = Modifier.height(8.dp))
        ListHeadingPlaceholder()
        SimpleScoreboardPlaceholder()
        MarketPlaceholder(showHeader = false)
        // A 16dp spacer-colored strip separates the market block from the player cards, as in the
        // odds skeleton.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(color = dkColors.objects.spacer),
        )
        PlayerCardRowPlaceholder()
    }
}

@Composable
private fun TeamPagesHeaderPlaceholder() {
    // The padding is 22dp on each side, 122dp above and 43dp below. With the 10dp bar, the 15dp
    // gap and the 20dp bar, the header takes 122 + 10 + 15 + 20 + 43 = 210dp of height, if
    // TextPlaceholder keeps the size its modifier sets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 122.dp, end = 22.dp, bottom = 43.dp),
    ) {
        TextPlaceholder(
            text = "Placeholder Team City",
            modifier = Modifier
                .width(132.dp)
                .height(10.dp),
        )
        Spacer(Modifier.height(15.dp))
        TextPlaceholder(
            text = "Placeholder Team Name",
            modifier = Modifier
                .width(132.dp)
                .height(20.dp),
        )
    }
}
