package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

/**
 * A season of a league that statistics can be asked for.
 */
data class LeagueSeason(
    val leagueSeasonId: Int,
    val name: String?,
)
