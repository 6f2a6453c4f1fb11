/*
 * Retrofit interface whose suspend methods fetch league market data by HTTP GET, each filling path
 * placeholders from its arguments and returning a NetworkResult around the decoded body. The three
 * getLeague overloads narrow the request from the event group alone to a category and then a
 * subcategory, while two further calls fetch progressive parlay markets.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.ProgressiveParlayMarketsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface StadiumService {

    @GET("v6b/leagues/{${EVENT_GROUP_KEY}}/categories/{${CATEGORY_KEY}}/subcategories/{${SUBCATEGORY_KEY}}")
    suspend fun getLeague(
        @Path(EVENT_GROUP_KEY) eventGroupId: String,
        @Path(CATEGORY_KEY) categoryId: Int,
        @Path(SUBCATEGORY_KEY) subcategoryId: Int
    ): NetworkResult<@JvmSuppressWildcards MarketsResponse>

    @GET("v6b/leagues/{${EVENT_GROUP_KEY}}/categories/{${CATEGORY_KEY}}")
    suspend fun getLeague(
        @Path(EVENT_GROUP_KEY) eventGroupId: String,
        @Path(CATEGORY_KEY) categoryId: Int
    ): NetworkResult<@JvmSuppressWildcards MarketsResponse>

    @GET("v6b/leagues/{${EVENT_GROUP_KEY}}")
    suspend fun getLeague(
        @Path(EVENT_GROUP_KEY) eventGroupId: String
    ): NetworkResult<@JvmSuppressWildcards MarketsResponse>

    @GET("v6b/leagues/{${EVENT_GROUP_KEY}}/progressiveparlay")
    suspend fun getProgressiveParlay(
        @Path(EVENT_GROUP_KEY) eventGroupId: String
    ): NetworkResult<@JvmSuppressWildcards ProgressiveParlayMarketsResponse>

    /**
     * Progressive parlay markets for the given subcategory.
     */
    @GET("v6b/leagues/{${EVENT_GROUP_KEY}}/progressiveparlay/subcategories/{${SUBCATEGORY_KEY}}")
    suspend fun getProgressiveParlaySubcategory(
        @Path(EVENT_GROUP_KEY) eventGroupId: String,
        @Path(SUBCATEGORY_KEY) subcategoryId: Int,
    ): NetworkResult<@JvmSuppressWildcards ProgressiveParlayMarketsResponse>

    /**
     * These constants are compile-time values, which is what lets them appear inside the
     * annotation arguments above even though they are private.
     */
    companion object {
        private const val EVENT_GROUP_KEY = "event_group_key"
        private const val CATEGORY_KEY = "category_key"
        private const val SUBCATEGORY_KEY = "subcategory_key"
    }
}
