/*
 * Declares three Retrofit endpoints, and only the update takes an argument; reading and updating
 * share the favorites path and differ only by GET versus PUT, and each reply comes back in the
 * call adapter's NetworkResult.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.GetLeaguesToFavoriteResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.GetUserFavoritesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.UpdateUserFavoritesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.UserFavorites
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The user's favourite leagues, teams and players, and the leagues that can be favourited.
 */
interface FanaticService {

    @GET("favorites")
    suspend fun getUserFavorites(): NetworkResult<@JvmSuppressWildcards GetUserFavoritesResponse>

    /**
     * The whole UserFavorites object is serialized by the configured converter as the request
     * body.
     */
    @PUT("favorites")
    suspend fun setUserFavorites(
        @Body favorites: UserFavorites,
    ): NetworkResult<@JvmSuppressWildcards UpdateUserFavoritesResponse>

    @GET("favorites/leagues")
    suspend fun getLeaguesToFavorite(): NetworkResult<@JvmSuppressWildcards GetLeaguesToFavoriteResponse>
}
