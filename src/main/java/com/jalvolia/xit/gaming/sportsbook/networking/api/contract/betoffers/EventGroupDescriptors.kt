/*
 * Pairs a name and id with the full EventGroup they describe.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventGroupDescriptors(
    val name: String,
    val id: String,
    val eventGroup: EventGroup,
)
