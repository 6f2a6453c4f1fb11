/*
 * Payout cell: formatted amount for the default wager, or lost.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

sealed class PayViewState {
    data class PotentialWin(val toPayAmount: String) : PayViewState()
    object Lost : PayViewState()
}
