package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

/** API layer data model for an event participant. */
public data class PrePackParticipant(
    val id: String,
    val name: String,
    val venueRole: String?,
)
