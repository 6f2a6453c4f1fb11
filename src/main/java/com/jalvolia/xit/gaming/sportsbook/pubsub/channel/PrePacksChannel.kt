/*
 * Turns league-specific "prepacks" pub/sub messages into a shared Flow of LongshotResponse, with
 * at most one cached flow per channel key. subscribeToLongshot reuses the cached flow for that key
 * or creates one whose callbackFlow subscribes through the coordinator and forwards each message.
 * When that upstream closes, it unsubscribes and removes its map entry, so a later call builds a
 * fresh flow.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.channel

import com.jalvolia.longshot.channelConfig.PrePacksUpdateChannelConfiguration
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.pubsub.PubSubCoordinator
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class PrePacksChannel(private val pubSubCoordinator: PubSubCoordinator) {
    /**
     * Shared mutable state, guarded by locking on the map itself both here and in the close
     * handler.
     */
    private val cachedLongshotQueries: MutableMap<String, Flow<LongshotResponse>> = mutableMapOf()

    fun subscribeToLongshot(leagueId: String): Flow<LongshotResponse> {
        val channelConfig = PrePacksUpdateChannelConfiguration(leagueId)

        // The lock makes lookup-and-insert atomic, so concurrent callers for one league get the
        // same flow.
        return synchronized(cachedLongshotQueries) { cachedLongshotQueries.getOrPut(channelConfig.channelKey) {
            callbackFlow {
                val unsubscribe = pubSubCoordinator.subscribe(
                    channelName = "prepacks",
                    eventName = channelConfig.channelParam(),
                    action = { message: LongshotResponse ->
                        this.trySend(message)
                    },
                    type = object : TypeToken<LongshotResponse>() {}.type
                )
                // On close, unsubscribe and drop the cached shared flow for this channel
                awaitClose {
                    unsubscribe()
                    // Runs on the sharing scope's thread, so it needs the same lock as the insert.
                    synchronized(cachedLongshotQueries) { cachedLongshotQueries.remove(channelConfig.channelKey) }
                }
            }.shareIn(
                CoroutineScope(Dispatchers.IO),
                started = SharingStarted.WhileSubscribed()
            )
        } }
    }
}
