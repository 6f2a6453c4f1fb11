/*
 * Holds one event group's events; data has no default and must always be passed.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.contract

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent

data class EventsByEventGroup(
    val eventGroupId: String? = null,
    val data: List<ApiEvent>?,
    val publishedAt: Long? = null
)
