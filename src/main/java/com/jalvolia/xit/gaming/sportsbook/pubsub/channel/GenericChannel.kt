/*
 * Turns pubsub channel subscriptions into Kotlin flows, sharing one upstream subscription per
 * channel key. A call builds a configuration, then looks up or creates a shared flow in a
 * synchronized map. The flow subscribes through the coordinator on first collection. When its last
 * collector leaves, it unsubscribes and removes its map entry. The parameter overload converts
 * request fields before taking the same path.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.channel

import com.jalvolia.longshot.channelConfig.GenericChannelConfiguration
import com.jalvolia.longshot.channelConfig.Projection
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.pubsub.PubSubCoordinator
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class GenericChannel(
    private val pubSubCoordinator: PubSubCoordinator,
) {
    // Shared flows keyed by channel key; an entry is dropped when its subscription closes
    private val cachedLongshotQueries: MutableMap<String, Flow<LongshotResponse>> = mutableMapOf()

    fun subscribe(
        channel: GenericChannels,
        query: String?,
        includeMarkets: String?,
        projection: Projection?,
        initialData: Boolean,
    ): Flow<LongshotResponse> {
        // A null query is passed on as an empty string, so it yields the same channel key as an
        // explicit empty query.
        val genericChannelConfiguration = GenericChannelConfiguration(
            channel.toString(),
            query ?: "",
            includeMarkets,
            projection,
            initialData)
        // Under the map's lock, an existing key returns the same shared flow, so callers with
        // equal keys share one coordinator subscription; creating an entry subscribes to nothing
        // until collection starts.
        return synchronized(cachedLongshotQueries) { cachedLongshotQueries.getOrPut(genericChannelConfiguration.channelKey) {
            callbackFlow<LongshotResponse> {
                // The coordinator pushes each response into the flow, and the returned function is
                // kept to end that subscription.
                val unsubscribe = pubSubCoordinator.subscribe(
                    channel.toString(),
                    genericChannelConfiguration.channelParam(),
                    { response: LongshotResponse -> trySend(response) },
                    object : TypeToken<LongshotResponse>() {}.type,
                )

                // WhileSubscribed stops upstream as soon as the last collector cancels, which runs
                // this block; removing the entry makes the next call build a fresh flow.
                awaitClose{
                    unsubscribe()
                    synchronized(cachedLongshotQueries) { cachedLongshotQueries.remove(genericChannelConfiguration.channelKey) }
                }
            }.shareIn(
                scope = CoroutineScope(Dispatchers.IO),
                started = SharingStarted.WhileSubscribed(),
            )
        } }
    }

    /**
     * Converts the entity and projection fields, then shares the cache with the overload above.
     */
    fun subscribe(parameters: WebSocketSubscriptionParameters): Flow<LongshotResponse> {
        return subscribe(
            GenericChannels.from(parameters.entity),
            parameters.query,
            parameters.includeMarkets,
            Projection.from(parameters.projection),
            parameters.initialData
        )
    }
}
