/*
 * Odds cell of a pay table row: stake returned, formatted odds, or lost.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

sealed class OddsViewState {
    object ReturnWager : OddsViewState()
    data class PotentialWin(val odds: String) : OddsViewState()
    object Lost : OddsViewState()
}
