/*
 * Declares one Retrofit GET as a suspend function. It loads the loyalty status summary for the
 * user key placed into the path and returns it wrapped in a NetworkResult.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.networking.api.contracts.loyaltystatus.AuthorizedLoyaltyStatusUserSummaryResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The player's loyalty (Dynasty Rewards) status, on the API domain.
 */
interface LoyaltyStatusService {
    @GET("api/loyalty/v1/users/{userKey}/status-summary")
    suspend fun getAuthorizedLoyaltyStatusUserSummary(
        @Path("userKey") userKey: String,
    ): NetworkResult<AuthorizedLoyaltyStatusUserSummaryResponse>
}
