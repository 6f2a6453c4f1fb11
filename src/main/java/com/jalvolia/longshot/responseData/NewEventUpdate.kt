package com.jalvolia.longshot.responseData

/**
 * Data class representing an update for events that have additions, modifications, and deletions.
 */
data class NewEventUpdate(
    val add: SportsDataEvent,
    val change: SportsDataEvent,
    val remove: RemovedEvents
)
