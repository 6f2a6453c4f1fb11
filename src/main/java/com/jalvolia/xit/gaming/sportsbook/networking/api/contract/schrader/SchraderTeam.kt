package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * A team result, known by its team id, with its logo and abbreviation.
 */
data class SchraderTeam(
    val rosettaTeamId: Int?,
    val name: String?,
    val teamLogoUrl: String?,
    val abbreviation: String?,
)
