package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions

import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails

/**
 * The user's promotions as the host's [com.jalvolia.xit.gaming.sportsbook.init.PromotionsProvider]
 * hands them in, each with its opt-in state.
 */
data class UserPromotionsDetailsResponse(
    val userPromotionDetails: List<UserPromotionsDetails>,
)
