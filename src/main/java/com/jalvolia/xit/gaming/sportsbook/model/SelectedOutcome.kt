package com.jalvolia.xit.gaming.sportsbook.model

/**
 * An outcome the user picked, as the host's bet slip receives it.
 */
data class SelectedOutcome(
    val selectedOutcomeMetadata: SelectedOutcomeMetadata,
    val displayLabel: String?,
    val isFastMarket: Boolean = false,
    val isHeadToHead: Boolean = false,
    val trackingProperties: Map<String, String> = emptyMap(),
)
