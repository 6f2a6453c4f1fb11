/*
 * Bet slip state: visibility, the selected outcomes, and a counter raised by one on every bet slip
 * action.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.archive

import com.jalvolia.xit.gaming.sportsbook.model.archive.Outcome

data class BetSlipState(
    val isVisible: Boolean = false,
    val selectedOutcomes: MutableList<Outcome> = mutableListOf(),
    val updateCount: Int = 0,
)
