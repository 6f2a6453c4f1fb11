package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic.EventGroupsResponse
import retrofit2.http.GET

/**
 * Static league metadata (team logos, player image settings) from the sportsbook domain.
 */
interface DkstaticService {

    @GET("static/logos/eventgroups")
    suspend fun getLogos(): NetworkResult<@JvmSuppressWildcards EventGroupsResponse>
}
