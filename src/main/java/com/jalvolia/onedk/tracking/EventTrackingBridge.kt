package com.jalvolia.onedk.tracking

/**
 * The host's sink for OneDK analytics: it receives each event's property map.
 */
interface EventTrackingBridge {
    fun trackEvent(props: Map<String, Any>)
}
