/*
 * Middle layer between EventUpdate and EventUpdateChange, holding one optional change.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class EventData(
    val change: EventUpdateChange?,
)
