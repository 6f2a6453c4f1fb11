package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout

/**
 * What to subscribe to for live updates of a response's data: the Longshot entity (topic), the
 * query filter, the markets to include and the projection; exclude is a filter of what to leave
 * out.
 */
data class WebSocketSubscriptionParameters(
    val entity: String?,
    val query: String?,
    val includeMarkets: String? = null,
    val projection: String? = null,
    val initialData: Boolean = false,
    val exclude: String? = null,
)
