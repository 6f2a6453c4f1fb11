/*
 * Pairs one required event with its list of event categories; neither may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventResponse(
    val event: ApiEvent,
    val eventCategories: List<ApiEventCategory>
)
