/*
 * Describes one league, its sport, and whether its teams or players can be favorited.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic

data class FavoriteLeague(
    val entityType: String,
    val entityId: Int,
    val leagueName: String,
    val sportId: Int,
    val sportName: String,
    val hasTeamsToFavorite: Boolean,
    val hasPlayersToFavorite: Boolean
)
