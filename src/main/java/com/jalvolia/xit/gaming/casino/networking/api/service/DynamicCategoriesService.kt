/*
 * Declares a Retrofit suspend endpoint that requests dynamic categories by id for the mobile
 * client type and returns the parsed response in a NetworkResult.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.model.DynamicCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DynamicCategoriesService {

    /**
     * The leading slash makes the path absolute, so it replaces any path in the base URL, and
     * Retrofit repeats the list parameter, so ids 1 and 2 become
     * DynamicCategoryIds=1&DynamicCategoryIds=2.
     */
    @GET("/api/api/v1/dynamicCategories")
    suspend fun getDynamicCategories(
        @Query("DynamicCategoryIds") dynamicCategoryIDs: List<Int>,
        @Query("ClientType") clientType: String = "MOBILE",
        @Query("OnlyGamesWithProviderGameAssets") onlyProviderGameAssets: Boolean = false,
    ): NetworkResult<DynamicCategoryResponse>
}
