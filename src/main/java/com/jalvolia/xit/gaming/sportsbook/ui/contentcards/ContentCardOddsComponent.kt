/*
 * Draws one odds button for a content card and uses it to toggle a whole group of selections in
 * the bet slip store. Its selected state is read from the store through createSelectedState, using
 * the store's areSelected check on the list. Tapping the button removes or adds the group,
 * depending on that state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipActions
import com.jalvolia.xit.gaming.sportsbook.model.common.SelectionModel
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OddsComponent
import com.jalvolia.xit.gaming.sportsbook.ui.markets.OutcomeGroupCorners
import com.jalvolia.xit.gaming.sportsbook.util.createSelectedState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel

@Composable
fun ContentCardOddsComponent(
    modifier: Modifier = Modifier,
    viewModel: SelectionsViewModel,
    contentCardKey: String,
    zoneKey: String,
    widgetPage: String,
    selections: List<SelectionModel>,
    displayOdds: String,
    fixedWidth: Boolean = false,
    outcomeGroupCorners: OutcomeGroupCorners = OutcomeGroupCorners(),
) {
    // This composition-bound scope, the store and the areSelected predicate go to
    // createSelectedState. The state's value drives both isSelected and the tap branch.
    val coroutineScope = rememberCoroutineScope()
    val selectionsAreSelected = createSelectedState(coroutineScope, viewModel.betSlipManager.betSlipStore) {
        it.areSelected(selections)
    }

    // An empty selection list shows as suspended. Only the preformatted display string is shown.
    OddsComponent(
        id = contentCardKey,
        isSelected = selectionsAreSelected.value,
        isSuspended = selections.isEmpty(),
        isLocked = false,
        label = null,
        odds = displayOdds,
        unboostedOdds = null,
        onSelect = {
            if (selectionsAreSelected.value) {
                // When the group currently reads as selected, one action removes the entire list,
                // not single selections.
                viewModel.betSlipManager.betSlipStore.dispatch(
                    BetSlipActions.RemoveSelections(selections)
                )
            } else {
                // Otherwise the whole list is added in one action, tagged with the card, zone and
                // page keys as tracking data; a card with two selections adds both together.
                viewModel.betSlipManager.betSlipStore.dispatch(
                    BetSlipActions.AddSelections(
                        selections = selections,
                        trackingData = mapOf(
                            "contentCardKey" to contentCardKey,
                            "zoneKey" to zoneKey,
                            "widgetPage" to widgetPage
                        )
                    )
                )
            }
        },
        modifier = modifier,
        fixedWidth = fixedWidth,
        outcomeGroupCorners = outcomeGroupCorners
    )
}
