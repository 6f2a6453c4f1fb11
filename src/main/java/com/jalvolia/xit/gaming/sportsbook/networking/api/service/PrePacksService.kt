package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePacksResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Pre-packed same-game parlays of a league, live or within an American odds range.
 */
interface PrePacksService {

    @GET("prepacks")
    suspend fun getPrePacks(
        @Query("eventGroupId") eventGroupId: String,
        @Query("minimumPrice") minimumPrice: Int?,
        @Query("maximumPrice") maximumPrice: Int?,
        @Query("isLive") isLive: Boolean,
    ): NetworkResult<@JvmSuppressWildcards PrePacksResponse>
}
