package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

/**
 * A team's league, with its sport.
 */
data class League(
    val leagueId: String?,
    val leagueName: String?,
    val sportId: String?,
)
