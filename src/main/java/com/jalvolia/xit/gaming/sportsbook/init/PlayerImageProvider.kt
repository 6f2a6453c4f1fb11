/*
 * Gives player image strings by league, player and size, and accepts league metadata directly or
 * through a suspending update.
 */
package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.util.PlayerImageSize

interface PlayerImageProvider {
    fun getPlayerImage(leagueId: String, playerId: String, size: PlayerImageSize = PlayerImageSize.Large): String
    suspend fun updateDataMap()
    fun setDataMap(map: LeagueMetadataMap)
}
