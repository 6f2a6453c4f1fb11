package com.jalvolia.xit.gaming.sportsbook.model

/**
 * An odds boost the host's bet slip applies to an outcome, with the boosted odds to show.
 */
data class OddsBoostToken(
    val outcomeId: String,
    val displayOdds: String?,
)
