package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.blurbs.PayTableResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Blurbs: the progressive parlay pay table, for a "Bearer <jwt>" authorization.
 */
interface BlurbsService {

    @GET("progressiveparlay/paytable")
    suspend fun getPayTable(
        @Header("Authorization") authorization: String,
    ): NetworkResult<@JvmSuppressWildcards PayTableResponse>
}
