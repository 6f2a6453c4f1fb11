/*
 * States whether a rule pays when all legs win or when only some legs win.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

sealed class RuleViewState {
    data class AllWin(val legsCount: Int) : RuleViewState()

    data class PotentialWin(
        val legsCount: Int,
        val winningLegs: Int,
    ) : RuleViewState()
}
