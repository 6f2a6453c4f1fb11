package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

/** API layer data model for individual betting selections (leg). */
public data class PrePackSelection(
    val id: String,
    val eventId: String,
    val marketId: String,
    val selectionName: String,
    val marketName: String,
    val outcomeType: String?,
    val points: Double?,
)
