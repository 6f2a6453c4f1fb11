package com.jalvolia.tracking

/**
 * A destination for tracked events (for example the host's analytics bridge).
 */
interface TrackingManager {
    fun trackEvent(event: Event)
}
