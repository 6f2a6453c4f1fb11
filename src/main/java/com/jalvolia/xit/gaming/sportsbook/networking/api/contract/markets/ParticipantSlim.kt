package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

/**
 * Slim participant with only essential fields.
 */
data class ParticipantSlim(
    /** Participant ID */
    val id: String?,

    /** Participant name */
    val name: String,

    /** Participant type (e.g., "Team") */
    val type: String
)
