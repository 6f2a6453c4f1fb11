/*
 * Builds a label from a RuleState's view state. For example, AllWin with legsCount 3 gives
 * "AllWin-3", and PotentialWin with 4 legs and 3 winning legs gives "PotentialWin-4-3".
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.header

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header.RuleViewState

private val ParlayPickedRowLabel: (RuleState) -> String = { state ->
    when (state.ruleViewState) {
        is RuleViewState.AllWin -> "AllWin-" + state.ruleViewState.legsCount
        is RuleViewState.PotentialWin -> "PotentialWin-" + state.ruleViewState.legsCount + "-" + state.ruleViewState.winningLegs
    }
}
