/*
 * Gives current user promotions, opt-in, link and terms actions, and listener registration for
 * opt-in ids and promotion updates, each registration returning a function.
 */
package com.jalvolia.xit.gaming.sportsbook.init

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.promotions.UserPromotionsDetailsResponse

interface PromotionsProvider {
    fun registerUpdateOptedIn(onUpdatedOptedId: (Set<Long>) -> Unit): () -> Unit
    fun registerUpdatePromotions(onUpdatePromotions: (UserPromotionsDetailsResponse) -> Unit): () -> Unit
    val promotions: UserPromotionsDetailsResponse?
    fun openPromotionLink(link: String)
    fun openPromotionTerms(promotionId: Long)
    fun optIn(promotionId: Long)
}
