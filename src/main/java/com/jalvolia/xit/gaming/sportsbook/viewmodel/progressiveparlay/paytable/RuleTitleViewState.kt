/*
 * Row title: all legs win, winningLegs of legsCount win, or lost, with the Lost case carrying a
 * leg threshold.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

sealed class RuleTitleViewState {
    data class AllWin(val legsCount: Int) : RuleTitleViewState()
    data class PotentialWin(val legsCount: Int, val winningLegs: Int) : RuleTitleViewState()
    data class Lost(val minimumLegsCount: Int) : RuleTitleViewState()
}
