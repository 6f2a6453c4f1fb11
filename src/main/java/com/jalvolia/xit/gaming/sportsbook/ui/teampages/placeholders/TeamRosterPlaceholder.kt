/*
 * Draws a static loading skeleton for a team roster screen. It is a full-size column on the theme
 * background holding two matching sections. Each section is a heading placeholder followed by two
 * player-card grid rows. The sections are separated by vertical spacing and a divider inset 16dp
 * on each side. Nothing here takes input or holds state, so every call draws the same layout.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.DividerPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.SectionHeadingPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.players.placeholders.PlayerCardGridRowPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview

@ThemedPreview
@Composable
fun TeamRosterPlaceholder() {
    // The background is drawn at full size before wrapContentHeight(Alignment.Top, true) runs, so
    // the shaded area always fills the screen; the unbounded flag lets the children keep their
    // natural height, pinned to the top, even when it exceeds the available space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background)
            .wrapContentHeight(Alignment.Top, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        SectionHeadingPlaceholder(false)
        PlayerCardGridRowPlaceholder()
        PlayerCardGridRowPlaceholder()
        // The 16dp gap, twice the 8dp top spacer, sets the first section apart from the divider.
        Spacer(Modifier.height(16.dp))
        DividerPlaceholder(
            Modifier.padding(horizontal = 16.dp)
        )
        SectionHeadingPlaceholder(false)
        PlayerCardGridRowPlaceholder()
        PlayerCardGridRowPlaceholder()
    }
}
