/*
 * Declares a Retrofit suspend endpoint that fetches promotion details through query parameters;
 * only siteExperience has no default, so every caller must pass it.
 */
package com.jalvolia.xit.gaming.casino.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.casino.networking.api.contracts.dailyrewards.PPWDailyRewardsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DailyRewardsService {

    /**
     * The defaults ask for casino gamified reward promotions filtered by product, and each
     * argument maps to one query parameter, so overriding one changes only that filter.
     */
    @GET("api/promotions/v2/promotions/details")
    suspend fun getDailyRewards(
        @Query("ProductName") productName: String = "Casino",
        @Query("SiteExperience") siteExperience: String,
        @Query("PromotionTypeName") promotionType: String = "Gamified Rewards",
        @Query("FilterByProduct") filterByProduct: Boolean = true
    ): NetworkResult<PPWDailyRewardsResponse>
}
