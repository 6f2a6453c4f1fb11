/*
 * Sends real-time update closure events to a tracking coordinator, building each one with the
 * analytics builder. It also exposes message and connection counters plus lists of channel names.
 */
package com.jalvolia.pubsub.tracking

import com.jalvolia.tracking.TrackingCoordinator

public class RealTimeUpdatesTracker(
    val trackingCoordinator: TrackingCoordinator
) {

    /**
     * These counters can be read anywhere but changed only inside this class.
     */
    var numMessages = 0L
        private set

    var numNullMessages = 0L
        private set

    var numSuccessfulConnections = 0L
        private set

    var numFailedConnections = 0L
        private set

    var numUnexpectedDisconnections = 0L
        private set

    var numFailedSubscriptions = 0L
        private set

    var numExceptionsCaught = 0L
        private set

    /**
     * Both lists are public and mutable, so callers can add or remove names directly.
     */
    val subscribedChannels = mutableListOf<String>()

    val unsubscribedChannels = mutableListOf<String>()

    fun trackWebSocketDisconnect(expected: Boolean, durationMs: Long) {
        val event = RealTimeUpdateAnalyticsBuilder.wsDisconnectEvent(expected, durationMs)
        trackingCoordinator.trackEvent(event)
    }

    fun trackSubscriptionClosed(channelKey: String, expected: Boolean, durationMs: Long) {
        val event = RealTimeUpdateAnalyticsBuilder.subscriptionClosedEvent(
            channelKey, expected, durationMs
        )
        trackingCoordinator.trackEvent(event)
    }
}
