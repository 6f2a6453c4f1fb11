/*
 * Declares a Retrofit suspend endpoint that fetches recently played games, capped at ten by
 * default and tagged with the mobile client type.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.networking.api.contracts.gamescarousel.RecentlyPlayedResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GamesCarouselService {
    /**
     * Called with no arguments, it sends the query MaxGameCount=10&ClientType=MOBILE.
     */
    @GET("api/api/v2/history/games")
    suspend fun getRecentlyPlayedGames(
        @Query("MaxGameCount") maxGameCount: Int = 10,
        @Query("ClientType") clientType: String = "MOBILE"
    ): NetworkResult<RecentlyPlayedResponse>
}
