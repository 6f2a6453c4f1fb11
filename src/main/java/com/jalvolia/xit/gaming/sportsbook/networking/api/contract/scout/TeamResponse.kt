/*
 * Carries one team and its league; either may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamResponse(
    val team: Team?,
    val league: League?,
)
