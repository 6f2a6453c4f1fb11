/*
 * Bundles one team, its league and a player list, each nullable.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamFeaturedPlayersResponse(
    val team: Team?,
    val league: League?,
    val players: List<Player>?
)
