/*
 * One pay table row that combines its title, odds and payout cells.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

data class RuleState(
    val ruleTitleViewState: RuleTitleViewState,
    val oddsViewState: OddsViewState,
    val payViewState: PayViewState
)
