package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

/**
 * A player of a team; featured players are shown first.
 */
data class Player(
    val playerId: String,
    val firstName: String?,
    val lastName: String?,
    val number: Int?,
    val positionName: String?,
    val leagueId: String?,
    val teamId: Int?,
    val featured: Boolean?,
)
