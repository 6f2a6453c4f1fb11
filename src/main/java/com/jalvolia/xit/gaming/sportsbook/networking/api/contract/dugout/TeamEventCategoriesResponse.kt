package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventCategory

/**
 * A team's markets (props or micromarkets) as one event with its categories.
 */
data class TeamEventCategoriesResponse(
    val event: ApiEvent?,
    val eventCategories: List<ApiEventCategory>?,
    val websocketSubscriptionPartials: Map<String, WebSocketSubscriptionParameters>? = null,
)
