package com.jalvolia.xit.gaming.sportsbook.pubsub.channel

import com.jalvolia.longshot.channelConfig.EventGroupUpdateChannelConfiguration
import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.channelConfig.RealTimeUpdatesEntityType
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.longshot.responseData.NewEventUpdate
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.EventsByEventGroup
import com.google.gson.reflect.TypeToken

/**
 * Live event (status and score) updates of one league. With the live in-game websocket
 * experience enabled they come from Longshot's events topic; otherwise from the Pusher channel
 * named by the host's prefix and the league id.
 */
class EventChannel(
    private val channelPrefixProvider: () -> String,
    private val pubSubCoordinator: PubSubCoordinator,
    private val enableWebSocket: Boolean,
) {
    /**
     * Subscribes to the events of [eventGroupId]. Pusher updates reach [onEvents], Longshot
     * updates [onEventUpdate]. Returns the unsubscribe function.
     */
    fun subscribe(
        displayGroupId: String,
        eventGroupId: String,
        onEvents: (EventsByEventGroup) -> Unit,
        onEventUpdate: (NewEventUpdate) -> Unit,
    ): () -> Unit = if (enableWebSocket) {
        val configuration = EventGroupUpdateChannelConfiguration(
            entityType = RealTimeUpdatesEntityType.Events,
            displayGroupId = displayGroupId,
            eventGroupId = eventGroupId,
            projection = Projection.BET_OFFERS,
        )
        pubSubCoordinator.subscribe(
            GenericChannels.Events.toString(),
            configuration.channelParam(),
            { response: LongshotResponse ->
                response.data.convertDataToType<NewEventUpdate>(NewEventUpdate::class.java)?.let(onEventUpdate)
            },
            object : TypeToken<LongshotResponse>() {}.type,
        )
    } else {
        pubSubCoordinator.subscribe(
            "${channelPrefixProvider()}$eventGroupId",
            EVENTS_EVENT,
            onEvents,
            object : TypeToken<EventsByEventGroup>() {}.type,
        )
    }

    companion object {
        /** The Pusher event of a league's events. */
        const val EVENTS_EVENT = "events"
    }
}
