package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.networking.api.contracts.rolloverbonus.AuthorizedRolloverBonusResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The player's progress towards their rollover bonus offers, on the API domain.
 */
interface RolloverBonusService {
    @GET("api/offers/v1/users/{userKey}/rollover-bonus")
    suspend fun getRolloverBonus(
        @Path("userKey") userKey: String,
    ): NetworkResult<AuthorizedRolloverBonusResponse>
}
