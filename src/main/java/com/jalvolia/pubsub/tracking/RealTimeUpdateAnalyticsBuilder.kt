/*
 * Builds tracking events for a closed WebSocket connection and for a closed channel subscription.
 * Each is a TRACK event whose properties record whether the closure was expected and how long it
 * lasted.
 */
package com.jalvolia.pubsub.tracking

import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

internal object RealTimeUpdateAnalyticsBuilder {
    fun wsDisconnectEvent(expected: Boolean, durationMs: Long): OmnomEvent {
        // Expected is sent as text while Duration stays a Long, so the resulting map holds mixed
        // value types.
        val props = listOf(
            "Expected" to expected.toString(),
            "Duration" to durationMs
        )
        
        return OmnomEvent(
            requiredFields = OmnomRequiredProps(
                eventType = OmnomEventType.TRACK, 
                eventName = RealTimeUpdateEventNames.WS_CONNECTION_CLOSED_EVENT
            ),
            eventProps = props.toMap()
        )
    }

    fun subscriptionClosedEvent(channelKey: String, expected: Boolean, durationMs: Long): OmnomEvent {
        // Same properties as the disconnect event, plus the channel key under ChannelName.
        val props = listOf(
            "ChannelName" to channelKey,
            "Expected" to expected.toString(),
            "Duration" to durationMs
        )

        return OmnomEvent(
            requiredFields = OmnomRequiredProps(
                eventType = OmnomEventType.TRACK,
                eventName = RealTimeUpdateEventNames.SUBSCRIPTION_CLOSED_EVENT
            ),
            eventProps = props.toMap()
        )
    }
}
