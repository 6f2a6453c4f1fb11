/*
 * Draws a static loading skeleton for team odds content: a column on the theme background that
 * stacks placeholder blocks for a list heading, scoreboard, market and player cards. It takes no
 * parameters, keeps no state, and is also annotated for themed previews.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.ListHeadingPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.MarketPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.players.placeholders.PlayerCardRowPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.SimpleScoreboardPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@Composable
@ThemedPreview
fun TeamOddsPlaceholder() {
    // Modifier order matters here: fillMaxSize and background come first, so the background covers
    // the whole screen. Then wrapContentHeight with unbounded = true lets the children measure
    // taller than the screen and pins them to the top instead of centering them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dkColors.background)
            .wrapContentHeight(
                align = Alignment.Top,
                unbounded = true,
            ),
    ) {
        ListHeadingPlaceholder()
        SimpleScoreboardPlaceholder()
        MarketPlaceholder(showHeader = false)
        // A 16dp full-width strip in the spacer color divides the market block from the player
        // cards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(color = dkColors.objects.spacer),
        )
        PlayerCardRowPlaceholder()
    }
}
