/*
 * Adapts an index-based item callback to CombinationStateItem, passing the title and status of the
 * entry at index, which must lie within the list.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetCombination

@Composable
fun CombinationStateItemContent(
    combinationStates: List<BetCombination.CombinationState>,
    index: Int,
) {
    CombinationStateItem(
        label = combinationStates[index].title,
        status = combinationStates[index].status,
    )
}
