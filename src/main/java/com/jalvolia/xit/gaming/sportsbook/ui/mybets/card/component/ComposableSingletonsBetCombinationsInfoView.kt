/*
 * Holds fixed composable content built from sample bet data. One lambda is empty, one draws a
 * CombinationStateRow from a hand-built list, and one feeds a round-robin card story's
 * combinations into BetCombinationsInfoView.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.MyBetsRoundRobinCardStories
import com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories.roundRobinCardStories
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

internal object ComposableSingletonsBetCombinationsInfoView {
    // Empty composable content
    internal val lambda1: @Composable () -> Unit =
        {
        }

    /**
     * Builds one CombinationState per status in the order Open, Won, Void, Lost, so the row shows
     * each of these four statuses once.
     */
    internal val lambda2: @Composable () -> Unit =
    {
        CombinationStateRow(
            listOf(
                BetCombination.CombinationState(
                    status = BetState.BetStatusType.Open,
                ),
                BetCombination.CombinationState(
                    status = BetState.BetStatusType.Won,
                ),
                BetCombination.CombinationState(
                    status = BetState.BetStatusType.Void,
                ),
                BetCombination.CombinationState(
                    status = BetState.BetStatusType.Lost,
                ),
            )
        )
    }

    internal val lambda3: @Composable () -> Unit =
    {
        roundRobinCardStories[MyBetsRoundRobinCardStories.SETTLED_WON_LOTS_OF_COMBINATIONS]
            ?.combinations?.let {
                // Reached only when the story map has an entry for this key and its combinations
                // are non-null; otherwise the safe calls skip it and nothing is drawn.
                BetCombinationsInfoView(combinations = it)
            }
    }
}
