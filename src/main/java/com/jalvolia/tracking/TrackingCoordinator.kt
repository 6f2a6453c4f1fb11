package com.jalvolia.tracking

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fans each tracked event out to every registered [TrackingManager], in the order they were
 * registered.
 */
class TrackingCoordinator {
    private val trackingManagers = CopyOnWriteArrayList<TrackingManager>()

    fun registerTrackingManager(trackingManager: TrackingManager) {
        trackingManagers.add(trackingManager)
    }

    fun trackEvent(event: Event) {
        trackingManagers.forEach { it.trackEvent(event) }
    }
}
