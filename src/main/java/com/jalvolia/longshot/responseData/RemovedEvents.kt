package com.jalvolia.longshot.responseData

/**
 * Data class representing specific markets id's and event id's that have been removed.
 */
data class RemovedEvents(
    val events: List<String>,
    val markets: List<String>
)
