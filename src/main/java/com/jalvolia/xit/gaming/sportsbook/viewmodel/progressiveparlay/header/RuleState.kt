/*
 * One pay table rule for display: its odds and how many legs must win.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.OddsViewState

data class RuleState(
    val odds: OddsViewState,
    val ruleViewState: RuleViewState,
)
