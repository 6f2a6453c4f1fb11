/*
 * Immutable snapshot of the promotions list and of the ids whose opt-in is pending or confirmed,
 * all empty by default.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions

import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails

data class PromotionsState(
    val promotions: List<UserPromotionsDetails> = emptyList(),
    val optingInPromotionIds: Set<Long> = emptySet(),
    val optedInPromotionIds: Set<Long> = emptySet(),
)
