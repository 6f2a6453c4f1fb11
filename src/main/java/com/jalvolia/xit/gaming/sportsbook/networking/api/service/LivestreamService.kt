package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.livestream.IMGAuthTokenResponse
import retrofit2.http.GET

/**
 * Live streams: the token for the IMG golf widget.
 */
interface LivestreamService {

    @GET("livestream/v1/img/token")
    suspend fun getImgAuthToken(): NetworkResult<@JvmSuppressWildcards IMGAuthTokenResponse>
}
