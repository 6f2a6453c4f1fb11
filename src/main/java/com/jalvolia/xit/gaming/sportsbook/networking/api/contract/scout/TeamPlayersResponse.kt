/*
 * Holds a team's players along with the team and its league; every field may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamPlayersResponse(
    val team: Team?,
    val league: League?,
    val players: List<Player>?,
)
