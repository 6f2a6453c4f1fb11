/*
 * Represents one favorited entity; only entityType and entityId are required.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

data class UserFavorite(
    val entityType: String,
    val entityId: Int,
    val leagueId: Int? = null,
    val leagueName: String? = null,
    val sportId: Int? = null,
    val sportName: String? = null,
    val shortName: String? = null,
    val abbreviation: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val teamId: Int? = null,
    val teamName: String? = null,
    val teamLogoUrls: Map<Int, String>? = null,
)
