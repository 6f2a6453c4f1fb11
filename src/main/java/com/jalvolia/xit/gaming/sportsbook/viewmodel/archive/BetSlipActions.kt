/*
 * Bet slip actions, each carrying a single outcome for the reducer to add to or remove from the
 * selection.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

sealed interface BetSlipActions : Action {

    data class AddOutcome(val outcome: Outcome) : BetSlipActions
    data class RemoveOutcome(val outcome: Outcome) : BetSlipActions
}
