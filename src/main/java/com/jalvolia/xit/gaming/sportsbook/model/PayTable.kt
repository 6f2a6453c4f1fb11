package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The progressive parlay pay table: for each number of legs, what each number of winning legs
 * pays.
 */
data class PayTable(
    val payoutTableId: String,
    val progressiveParlay: List<LegRules>,
)
