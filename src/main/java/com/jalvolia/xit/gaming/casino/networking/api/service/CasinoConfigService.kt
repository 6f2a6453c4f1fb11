/*
 * Declares a Retrofit suspend endpoint that POSTs a casino config body and returns the config
 * response wrapped in NetworkResult, so callers must invoke it from a coroutine.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigBody
import com.jalvolia.xit.gaming.casino.networking.api.contracts.casinoconfig.CasinoConfigResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CasinoConfigService {
    /**
     * The relative path is resolved against the base URL configured on the Retrofit instance.
     */
    @POST("api/api/v1/casinoConfig")
    suspend fun getCasinoConfig(
        @Body casinoConfigBody: CasinoConfigBody
    ): NetworkResult<CasinoConfigResponse>
}
