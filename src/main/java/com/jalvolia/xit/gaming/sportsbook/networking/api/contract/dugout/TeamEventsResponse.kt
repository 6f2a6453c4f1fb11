package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroup

/**
 * A team's events (upcoming games or futures) as one event group with its offer categories.
 */
data class TeamEventsResponse(
    val eventGroup: EventGroup?,
    val websocketSubscriptionPartials: Map<String, WebSocketSubscriptionParameters>? = null,
)
