/*
 * Pairs an outcome type with its bet percent, handle percent and betslip line, all kept as
 * strings.
 */
package com.jalvolia.xit.gaming.sportsbook.model.bettingsplits

data class BetSplitSelectionModel(
    val outcomeType: BetSplitOutcomeType,
    val betPercent: String,
    val handlePercent: String,
    val betslipLine: String,
)
