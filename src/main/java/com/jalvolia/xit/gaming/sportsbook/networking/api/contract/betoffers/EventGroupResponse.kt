/*
 * Wraps a single EventGroup as this response's only top-level field.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventGroupResponse(
    val eventGroup: EventGroup,
)
