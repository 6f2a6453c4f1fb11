package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsSGPxCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.sgpXCardStories

internal object ComposableSingletonsLegColumn {
    /**
     * Shows nothing if the story is missing or has no legs; the no-op onScoreboardClick means taps
     * have no effect here.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            sgpXCardStories[MyBetsSGPxCardStories.PRE_GAME_DEFAULT]
                ?.let { state ->
                    state.legs?.let { legs ->
                        LegColumn(
                            legs = legs,
                            combinations = state.combinations,
                            onScoreboardClick = {},
                        )
                    }
                }
        }
}
