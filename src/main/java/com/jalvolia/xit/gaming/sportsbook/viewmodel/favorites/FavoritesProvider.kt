package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.GetUserFavoritesResponse
import com.jalvolia.xit.gaming.sportsbook.util.PlayerImageSize

/**
 * Shared by the favourites screen and widgets: the user's favourites as last loaded (none while
 * logged out) and the player images of the favourite players.
 */
class FavoritesProvider(
    private val authProvider: AuthProvider,
    private val playerImageProvider: PlayerImageProvider,
) {
    var userFavoritesResponse: GetUserFavoritesResponse? = null
        get() = field.takeIf { authProvider.isLoggedIn.value }

    fun getPlayerImage(leagueId: String, playerId: String): String =
        playerImageProvider.getPlayerImage(leagueId, playerId, PlayerImageSize.Small)

    suspend fun updateLeagueMetadataMap() = playerImageProvider.updateDataMap()
}
