package com.jalvolia.onedk.tracking

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.TrackingManager
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent

/**
 * Forwards the props of each [OmnomEvent] to the host's [EventTrackingBridge]; other events are
 * not forwarded.
 */
class OneDkEventTrackingManager(private val eventTrackingBridge: EventTrackingBridge) : TrackingManager {
    override fun trackEvent(event: Event) {
        (event as? OmnomEvent)?.let { eventTrackingBridge.trackEvent(it.props) }
    }
}
