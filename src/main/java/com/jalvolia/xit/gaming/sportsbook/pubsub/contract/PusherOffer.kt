/*
 * Holds an event group's offers; every field defaults to null, unlike the String group id
 * elsewhere.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.contract

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiOffer

data class PusherOffer(
    val eventGroupId: Long? = null,
    val data: List<ApiOffer>? = null,
    val publishedAt: Long? = null
)
