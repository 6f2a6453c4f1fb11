/*
 * Event names shared by the closure events built for real-time update tracking.
 */
package com.jalvolia.pubsub.tracking

public object RealTimeUpdateEventNames {
    const val WS_CONNECTION_CLOSED_EVENT = "RealTimeUpdatesConnectionClosed"
    const val SUBSCRIPTION_CLOSED_EVENT = "RealTimeUpdatesSubscriptionClosed"
}
