/*
 * Builds a lazy-list item lambda that draws the TeamScore at the given index as a padded
 * MyBetsScorecard.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

/**
 * The index is not range-checked, so the item count given to the list must not exceed
 * stories.size.
 */
fun myBetsScorecardItem(
    stories: List<TeamScore>
):
    @Composable
    LazyItemScope.(Int) -> Unit =
    { index ->
        Box(
            modifier = Modifier.padding(spacingDimensions.small)
        ) {
            // No-op callback for preview purposes
            MyBetsScorecard(
                teamScore = stories[index]
            ) { }
        }
    }
