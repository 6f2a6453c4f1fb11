/*
 * Holds one bet button's state: outcome id, display state, and payload used when selected.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem

import com.jalvolia.xit.gaming.sportsbook.model.SelectedOutcome

data class OutcomeState(
    val outcomeId: String? = null,
    val viewState: OutcomeViewState = OutcomeViewState.Default,
    val selectedOutcome: SelectedOutcome? = null,
)
