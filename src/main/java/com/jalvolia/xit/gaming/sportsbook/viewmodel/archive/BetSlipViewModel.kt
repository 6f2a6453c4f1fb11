/*
 * Owns a store whose reducer applies bet slip actions to the state. Adding appends the outcome and
 * makes the slip visible, and removing drops it. Both raise the update count, and any other action
 * returns the state unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import androidx.lifecycle.ViewModel
import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore

class BetSlipViewModel : ViewModel() {

    // region Variables

    val store: Store<BetSlipState> = createStore(
        initialState = BetSlipState(),
        reducer = { state, action ->
            if (action is BetSlipActions) {
                // Because the interface is sealed, this `when` must cover every action type, so a
                // new action needs a branch here.
                when (action) {
                    is BetSlipActions.AddOutcome -> addSelectedOfferOutcome(state, action)
                    is BetSlipActions.RemoveOutcome -> removeSelectedOfferOutcome(state, action)
                }
            } else {
                state
            }
        }
    )

    // endregion Variables

    private fun addSelectedOfferOutcome(
        state: BetSlipState,
        action: BetSlipActions.AddOutcome
    ): BetSlipState {
        // Adds coming in, ensure that state remains visible
        state.selectedOutcomes.add(action.outcome)
        // The list is changed in place and passed on, so the old and new state share one list
        // instance.
        return state.copy(
            isVisible = true,
            selectedOutcomes = state.selectedOutcomes,
            updateCount = state.updateCount + 1
        )
    }

    private fun removeSelectedOfferOutcome(
        state: BetSlipState,
        action: BetSlipActions.RemoveOutcome
    ): BetSlipState {
        state.selectedOutcomes.remove(action.outcome)
        // Visibility is kept as is, so removing the last outcome leaves the slip shown, while
        // updateCount still goes, for example, from 3 to 4.
        return state.copy(
            selectedOutcomes = state.selectedOutcomes,
            updateCount = state.updateCount + 1
        )
    }
}
