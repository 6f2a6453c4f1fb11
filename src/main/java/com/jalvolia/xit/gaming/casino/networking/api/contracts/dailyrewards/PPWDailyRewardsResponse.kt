/*
 * Holds a nullable list of user promotion details, so callers must handle null as well as empty.
 */
package com.jalvolia.xit.gaming.casino.networking.api.contracts.dailyrewards

import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails

data class PPWDailyRewardsResponse(
    val userPromotionDetails: List<UserPromotionsDetails>?
)
