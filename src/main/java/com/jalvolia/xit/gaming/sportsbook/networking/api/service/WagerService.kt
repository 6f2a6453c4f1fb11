package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.wager.EnterpriseJwtResponse
import retrofit2.http.GET

/**
 * Enterprise JWTs for the logged-in user or, logged out, an anonymous one.
 */
interface WagerService {

    @GET("enterprisejwt")
    suspend fun getEnterpriseJwt(): NetworkResult<@JvmSuppressWildcards EnterpriseJwtResponse>

    @GET("enterprisejwt/anonymous")
    suspend fun getAnonymousEnterpriseJwt(): NetworkResult<@JvmSuppressWildcards EnterpriseJwtResponse>
}
