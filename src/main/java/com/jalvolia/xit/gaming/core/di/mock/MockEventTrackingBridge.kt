/*
 * Prints each tracked event to standard output as a header followed by one key: value line per
 * property.
 */
package com.jalvolia.xit.gaming.core.di.mock

import com.jalvolia.xit.gaming.core.tracking.EventTrackingBridge

class MockEventTrackingBridge : EventTrackingBridge {
    override fun trackEvent(props: Map<String, Any>) {
        // print out the event
        println("Track Event:")
        props.forEach {
            println("${it.key}: ${it.value}")
        }
    }
}
