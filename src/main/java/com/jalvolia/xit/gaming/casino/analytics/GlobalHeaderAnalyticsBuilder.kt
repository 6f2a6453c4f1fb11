package com.jalvolia.xit.gaming.casino.analytics

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

/**
 * Builds the global header's analytics events.
 */
object GlobalHeaderAnalyticsBuilder {
    /**
     * A TRACK event whose event name is [name], the tapped element (for example "balanceTapped").
     */
    fun tapEvent(name: String): Event = OmnomEvent(OmnomRequiredProps(OmnomEventType.TRACK, name), emptyMap())
}
