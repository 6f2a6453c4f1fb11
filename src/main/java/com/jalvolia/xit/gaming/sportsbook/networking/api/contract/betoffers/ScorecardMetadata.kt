package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * The American football situation of a live scorecard, as text: the current down, yards to go,
 * yard line and possession ("Possession [T1]" or "Possession [T2]").
 */
data class ScorecardMetadata(
    val americanFootballCurrentDown: String? = null,
    val americanFootballYardsToGo: String? = null,
    val americanFootballYardLine: String? = null,
    val americanFootballPossession: String? = null,
)
