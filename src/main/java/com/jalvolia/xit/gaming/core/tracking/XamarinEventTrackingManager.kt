/*
 * Adapts the tracking library's TrackingManager onto an EventTrackingBridge by handing each
 * OmnomEvent's property map to the bridge.
 */
package com.jalvolia.xit.gaming.core.tracking

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.TrackingManager
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent

class XamarinEventTrackingManager(private val eventTrackingBridge: EventTrackingBridge): TrackingManager {
    override fun trackEvent(event: Event) {
        // The as? cast yields null for any other Event type, so those events are dropped without
        // error.
        val omnomEvent = event as? OmnomEvent
        if(omnomEvent != null)
        {
            eventTrackingBridge.trackEvent(omnomEvent.props)
        }
    }
}
