/*
 * Renders one bet from a list as a MyBetsCard with small padding, anchored top-start, so the
 * caller passes the whole list plus a position.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

@Composable
fun StoryItemContent(
    stories: List<BetState>,
    index: Int,
) {
    Box(modifier = Modifier.padding(spacingDimensions.small), contentAlignment = Alignment.TopStart) {
        // Both card callbacks are empty, so taps on scoreboard or share do nothing here;
        // stories[index] throws unless index lies in 0 until stories.size.
        MyBetsCard(
            betState = stories[index],
            onScoreboardClicked = {},
            onShareClicked = { _, _ -> },
        )
    }
}
