package com.jalvolia.xit.gaming.sportsbook.manager

/**
 * An outcome as the host's bet slip validated it: the odds to show and whether it is closed.
 */
data class XitSelectedOutcome(
    val outcomeId: String,
    val displayOdds: String?,
    val isClosed: Boolean,
)
