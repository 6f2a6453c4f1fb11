/*
 * Carries the entity, query and includeMarkets strings for a subscription request.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class SubscriptionPartial(
    val entity: String,
    val query: String,
    val includeMarkets: String,
)
