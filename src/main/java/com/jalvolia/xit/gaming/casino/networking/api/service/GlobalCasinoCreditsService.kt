/*
 * Declares a Retrofit suspend endpoint that fetches global casino credits as JSON in USD, leaving
 * out credit details unless the caller sets includeCasinoDetails to true.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.model.GlobalCasinoCreditsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GlobalCasinoCreditsService {

    /**
     * With all defaults, the query is
     * IncludeCasinoCreditDetailsInResponse=false&CurrencyCode=USD&format=json.
     */
    @GET("api/offers/v1/global-casino-credits")
    suspend fun getGlobalCasinoCredits(
        @Query("IncludeCasinoCreditDetailsInResponse") includeCasinoDetails: Boolean = false,
        @Query("CurrencyCode") currencyCode: String = "USD",
        @Query("format") format: String = "json")
    : NetworkResult<GlobalCasinoCreditsResponse>
}
