/*
 * Lists the actions the promotions store handles. They cover opting in and reporting a failed
 * opt-in, opening a link or a promotion's terms, and requesting and receiving updated promotions
 * or opted-in ids.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.networking.api.contract.promotion.UserPromotionsDetails

sealed interface PromotionsActions : Action {
    data class OptIn(
        val promotionId: Long,
        val ctaDeeplink: String? = null,
    ) : PromotionsActions

    data class OptingInFailure(
        val promotionId: Long
    ) : PromotionsActions

    data class PromotionsLink(val link: String) : PromotionsActions
    data class PromotionsTerms(
        val promotionId: Long,
    ) : PromotionsActions

    object Dispose : PromotionsActions
    object UpdatePromotions : PromotionsActions
    data class UpdatedPromotions(val promotions: List<UserPromotionsDetails>) : PromotionsActions
    /**
     * Holds a set, so a promotion id appears at most once.
     */
    data class UpdatedOptedIn(val optedInPromotionIds: Set<Long>) : PromotionsActions

}
