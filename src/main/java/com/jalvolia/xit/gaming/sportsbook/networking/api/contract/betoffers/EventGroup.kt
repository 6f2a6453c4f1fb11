/*
 * Bundles an event group's events and offer categories, but tags may be null rather than empty.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventGroup(
    val name: String,
    val eventGroupId: String,
    val displayGroupId: String,
    val offerCategories: List<OfferCategory>,
    val events: List<ApiEvent>,
    val tags: List<String>?
)
