/*
 * Describes one team with its id, name, colours, logo URLs, league and sport references, and
 * metadata flags.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

/**
 * Only teamId, teamName and teamLogoType have no default, so Kotlin callers must pass them, even
 * though two are nullable.
 */
data class Team(
    val teamId: Int,
    val teamName: String?,
    val primaryTeamColor: String? = null,
    val secondaryTeamColor: String? = null,
    val teamLogoUrls: Map<Int, String>? = null,
    val leagueId: String? = null,
    val dkLeagueId: Int?= null,
    val sportId: String? = null,
    val dkSportId: Int?= null,
    val city: String?= null,
    val shortName: String?= null,
    val abbreviation: String?= null,
    val teamMetadata: Map<String, Boolean>?= null,
    val teamLogoType: Int?
)
