/*
 * Pairs a leg count with the rules that apply to it.
 */
package com.jalvolia.xit.gaming.sportsbook.model

data class LegRules(
    val legs: Int,
    val rules: List<Rule>
)
