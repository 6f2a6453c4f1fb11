/*
 * Pairs a payout string with per-combination titles and statuses; a title defaults to empty.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

data class BetCombination(val toPay: String, val combinationsState: List<CombinationState>) {
    data class CombinationState(
        val title: String = "",
        val status: BetState.BetStatusType
    )
}
