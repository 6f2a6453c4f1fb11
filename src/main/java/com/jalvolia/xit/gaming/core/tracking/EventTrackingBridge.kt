/*
 * Contract for accepting one tracked event as a map of properties.
 */
package com.jalvolia.xit.gaming.core.tracking

interface EventTrackingBridge {
    fun trackEvent(props: Map<String, Any>)
}
