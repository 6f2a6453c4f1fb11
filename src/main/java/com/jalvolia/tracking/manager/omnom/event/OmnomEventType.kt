package com.jalvolia.tracking.manager.omnom.event

import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps.Companion.PROP_EVENT
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps.Companion.PROP_PAGE
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps.Companion.PROP_SCREEN

/**
 Used to determine specific event props depending what kind of event is being tracked.
 */
enum class OmnomEventType(val key: String, val eventNamePropKey: String) {
    /**
     * eventNamePropKey is the key under which OmnomRequiredProps stores the event name.
     */
    TRACK("track", PROP_EVENT),
    SCREEN("screen", PROP_SCREEN),
    PAGE("page", PROP_PAGE),
}
