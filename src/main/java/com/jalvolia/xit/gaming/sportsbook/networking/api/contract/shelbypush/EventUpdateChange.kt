/*
 * The events list is never null, though it may be empty.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class EventUpdateChange(val events: List<EventUpdateData>)
