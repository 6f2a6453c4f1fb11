/*
 * Actions for the live data store, carrying a nullable offer, one outcome, a list of outcomes, or
 * an outcome whose selection is toggled.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.model.archive.Offer
import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

sealed interface LiveDataActions : Action {
    data class UpdateOffer(val offer: Offer?) : LiveDataActions
    data class UpdateOutcome(val outcome: Outcome) : LiveDataActions
    data class UpdateOutcomes(val outcomes: List<Outcome>) : LiveDataActions
    data class ToggleOutcomeSelection(val outcome: Outcome) : LiveDataActions
}
