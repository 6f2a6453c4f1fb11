/*
 * Rules area state: picks still needed, or the rules for the current leg count.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.header

sealed class RulesState {
    data class MoreNeeded(val picksAmount: Int) : RulesState()
    data class ParlayPicked(val rules: List<RuleState>) : RulesState()
}
