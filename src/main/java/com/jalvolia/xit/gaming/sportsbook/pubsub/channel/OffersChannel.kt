package com.jalvolia.xit.gaming.sportsbook.pubsub.channel

import com.jalvolia.longshot.channelConfig.EventGroupUpdateChannelConfiguration
import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.channelConfig.RealTimeUpdatesEntityType
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.longshot.responseData.NewMarketUpdate
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.PusherOffer
import com.google.gson.reflect.TypeToken

/**
 * Live offer (market) updates of one league's subcategory. With the live in-game websocket
 * experience enabled they come from Longshot's markets topic; otherwise from the Pusher channel
 * named by the host's prefix and the league id.
 */
class OffersChannel(
    private val channelPrefixProvider: () -> String,
    private val pubSubCoordinator: PubSubCoordinator,
    private val enableWebSocket: Boolean,
) {
    /**
     * Subscribes to the offers of [eventGroupId] in [subcategoryId]. Pusher updates reach
     * [onOffers], Longshot updates [onMarketUpdate]. Returns the unsubscribe function.
     */
    fun subscribe(
        displayGroupId: String,
        eventGroupId: String,
        subcategoryId: Int,
        onOffers: (PusherOffer) -> Unit,
        onMarketUpdate: (NewMarketUpdate) -> Unit,
    ): () -> Unit = if (enableWebSocket) {
        val configuration = EventGroupUpdateChannelConfiguration(
            entityType = RealTimeUpdatesEntityType.Markets,
            displayGroupId = displayGroupId,
            eventGroupId = eventGroupId,
            subcategoryId = subcategoryId.toString(),
            projection = Projection.BET_OFFERS,
        )
        pubSubCoordinator.subscribe(
            GenericChannels.Markets.toString(),
            configuration.channelParam(),
            { response: LongshotResponse ->
                response.data.convertDataToType<NewMarketUpdate>(NewMarketUpdate::class.java)?.let(onMarketUpdate)
            },
            object : TypeToken<LongshotResponse>() {}.type,
        )
    } else {
        pubSubCoordinator.subscribe(
            "${channelPrefixProvider()}$eventGroupId",
            "$OFFERS_EVENT-$subcategoryId",
            onOffers,
            object : TypeToken<PusherOffer>() {}.type,
        )
    }

    companion object {
        /** The Pusher event of a subcategory's offers is this followed by "-<subcategoryId>". */
        const val OFFERS_EVENT = "offers"
    }
}
