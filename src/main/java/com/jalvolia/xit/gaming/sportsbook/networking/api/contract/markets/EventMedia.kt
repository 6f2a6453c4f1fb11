/*
 * Holds one media entry of an event, as built in fromApiEvent.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class EventMedia(
    val providerName: String,
    val providerEventId: String?,
    val mediaType: String,
    val metadata: Map<String, String>
)
