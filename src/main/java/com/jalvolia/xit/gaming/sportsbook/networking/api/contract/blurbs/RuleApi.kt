/*
 * One pay rule as received, with nullable winning-leg count, odds totals in decimal, US and
 * fractional text, per-selection odds and true odds.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs

data class RuleApi(
    val winningLegs: Int? = null,
    val oddsTotalDecimal: String? = null,
    val oddsTotalUS: String? = null,
    val oddsTotalFractional: String? = null,
    val oddsPerSelection: String? = null,
    val trueOdds: Double? = null,
)
