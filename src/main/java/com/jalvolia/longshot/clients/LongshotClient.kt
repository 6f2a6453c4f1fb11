/*
 * `subscribe` validates the channel, parses the configuration, stores a Subscription under a
 * random id and either sends it at once or opens the socket. The `subscriptions` map is the state
 * shared by every path. The socket listener resends all its ids on open, `handleMessage` routes
 * replies by id, and `unsubscribe` and `end` remove entries before `closeIfIdle` checks for
 * emptiness. `sendSubscription` always waits for a JWT from the callbacks before building a
 * request. `subscribe` and `closeIfIdle` lock on `connection`, so adding an entry and closing the
 * idle socket cannot interleave.
 */
package com.jalvolia.longshot.clients

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.longshot.LongshotClientCallbacks
import com.jalvolia.longshot.LongshotConstants
import com.jalvolia.longshot.channelConfig.ChannelConfiguration
import com.jalvolia.longshot.channelConfig.ChannelConfigurationDeserializer
import com.jalvolia.longshot.channelConfig.PrePacksUpdateChannelConfiguration
import com.jalvolia.longshot.contract.sportsdata.requests.EventRequest
import com.jalvolia.longshot.contract.sportsdata.requests.MarketRequest
import com.jalvolia.longshot.contract.sportsdata.requests.PrePackRequest
import com.jalvolia.longshot.contract.sportsdata.requests.UnsubscribeRequest
import com.jalvolia.longshot.responseData.LongshotDeserializer
import com.jalvolia.longshot.responseData.LongshotResponse
import com.jalvolia.longshot.responseData.errorIsRecoverable
import com.jalvolia.longshot.responseData.findEnumBasedOnSeverValue
import com.jalvolia.pubsub.PubSubManager
import com.jalvolia.pubsub.tracking.RealTimeUpdatesTracker
import com.jalvolia.pubsub.websockets.SocketMessageListener
import com.jalvolia.pubsub.websockets.WSConnectionState
import com.jalvolia.pubsub.websockets.WebSocketConnection
import com.jalvolia.tracking.TrackingCoordinator
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The Longshot live-odds client, a [PubSubManager] over one websocket. The channel name is the
 * entity (events, markets or prepacks) and the event name a serialized [ChannelConfiguration]. Each
 * subscription is sent with a fresh JWT from the callbacks; every reply with its id reaches the
 * action as a [LongshotResponse], and the returned function unsubscribes. Subscriptions are sent
 * again whenever the socket opens anew; the socket closes after the last one ends.
 *
 * @param headers the headers of the socket's opening request
 */
class LongshotClient(
    private val callbacks: LongshotClientCallbacks,
    private val headers: () -> Map<String, String>,
    trackingCoordinator: TrackingCoordinator?,
) : PubSubManager {
    companion object {
        private const val TAG = "LongshotClient"
    }

    /**
     * `startedAtMs` is fixed when `subscribe` creates the entry, so resends after a reopen or a
     * recoverable error do not reset the duration that is tracked on close.
     */
    private class Subscription(
        val channelName: String,
        val configuration: ChannelConfiguration,
        val action: (LongshotResponse) -> Unit,
        val startedAtMs: Long = System.currentTimeMillis(),
    )

    /**
     * This is a mutable copy of the endpoints, and the getter returns it as is, so callers see
     * later `addChannelName`/`removeChannelName` changes.
     */
    private val supportedChannels = LongshotConstants.LONGSHOT_ENDPOINTS.toMutableSet()
    /**
     * Keyed by the random id that also goes in each request as its id; the server's responses
     * carry it back for `handleMessage`.
     */
    private val subscriptions = ConcurrentHashMap<String, Subscription>()
    /**
     * With no coordinator this is null and no subscription close is tracked.
     */
    private val tracker = trackingCoordinator?.let(::RealTimeUpdatesTracker)

    private val gson = GsonBuilder()
        .registerTypeAdapter(LongshotResponse::class.java, LongshotDeserializer())
        .registerTypeAdapter(ChannelConfiguration::class.java, ChannelConfigurationDeserializer())
        .create()

    private val connection = WebSocketConnection().apply {
        setTracking(tracker)
        setListener(object : SocketMessageListener {
            override fun onMessage(message: String) = handleMessage(message)

            // Each id still in the map is sent again, each waiting for its own JWT; an id removed
            // before its JWT arrives is skipped inside `sendSubscription`.
            override fun resendCachedSubscriptions() = subscriptions.keys.forEach(::sendSubscription)
        })
    }

    override val supportedChannelNames: Set<String> get() = supportedChannels

    override fun addChannelName(channelName: String) {
        supportedChannels.add(channelName)
    }

    override fun removeChannelName(channelName: String) {
        supportedChannels.remove(channelName)
    }

    /**
     * Every response reaches action as a [LongshotResponse], whatever type says. Throws
     * IllegalArgumentException for a channel that has no subscribe request.
     */
    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (T) -> Unit,
        type: Type,
    ): () -> Unit {
        // Only these three channels pass, so a name added with `addChannelName` is listed as
        // supported yet still rejected here.
        require(channelName in listOf(LongshotConstants.EVENTS, LongshotConstants.MARKETS, LongshotConstants.PREPACKS)) {
            "Longshot has no subscribe request for $channelName"
        }
        // Gson gives null for empty or `null` JSON; nothing is stored and the returned unsubscribe
        // does nothing.
        val configuration = gson.fromJson(eventName, ChannelConfiguration::class.java) ?: return {}
        val id = UUID.randomUUID().toString()
        // The cast is erased, so a T other than LongshotResponse or a supertype fails with
        // ClassCastException inside `action`, not here.
        @Suppress("UNCHECKED_CAST")
        val subscription = Subscription(channelName, configuration, { action(it as T) })
        // Same lock as `closeIfIdle`: either that check sees the new entry and keeps the socket,
        // or it finishes first and this check follows it.
        val isOpen = synchronized(connection) {
            subscriptions[id] = subscription
            (connection.connectionState == WSConnectionState.CONNECTED).also { if (it) sendSubscription(id) }
        }
        // When not connected the request is not sent here; the id is already stored, so the resend
        // on open delivers it.
        if (!isOpen) connect()
        return { unsubscribe(id) }
    }

    /**
     * Reconnects are switched back on because `closeIfIdle` turns them off; headers are read again
     * from the lambda on every call.
     */
    private fun connect() {
        connection.turnOnReconnects(isOn = true)
        connection.setHeaders(headers())
        connection.setSocketUrl(callbacks.getSocketUrl())
    }

    private fun sendSubscription(id: String) {
        // The lookup happens when the JWT arrives, so a subscription removed in the meantime sends
        // nothing.
        callbacks.registerReceiveJWTCallback { jwt ->
            subscriptions[id]?.let { subscription ->
                try {
                    connection.sendMessage(buildRequest(id, subscription, jwt))
                } catch (e: IllegalStateException) {
                    // The entry stays in the map, so only a log line is written and the resend on
                    // the next open delivers it.
                    DkLog.w(TAG, "Subscription $id is sent when the socket opens")
                }
            }
        }
    }

    private fun buildRequest(id: String, subscription: Subscription, jwt: String): String {
        val configuration = subscription.configuration
        val siteName = callbacks.getSiteName()
        val query = configuration.queryString.orEmpty()
        // The configuration type is checked before the channel: a
        // PrePacksUpdateChannelConfiguration builds a PrePackRequest on any channel. Any other
        // configuration on MARKETS builds a MarketRequest, and everything else, PREPACKS with
        // another configuration included, builds an EventRequest with an empty query when
        // `queryString` is null.
        return when {
            configuration is PrePacksUpdateChannelConfiguration -> PrePackRequest(
                id = id,
                jwt = jwt,
                siteName = siteName,
                format = configuration.format,
                inGameState = configuration.inGameState,
                includeFilters = configuration.includeFilters,
                leagueId = configuration.leagueId,
                initialData = configuration.initialData,
            )
            subscription.channelName == LongshotConstants.MARKETS -> MarketRequest(
                id = id,
                jwt = jwt,
                siteName = siteName,
                initialData = configuration.initialData,
                query = query,
                projection = configuration.projection,
                includeMarkets = configuration.includeMarkets,
            )
            else -> EventRequest(
                id = id,
                jwt = jwt,
                siteName = siteName,
                initialData = configuration.initialData,
                query = query,
                locale = callbacks.getLocale(),
                clientMetadata = emptyMap(),
                forwardedHeaders = emptyMap(),
                projection = configuration.projection,
                includeMarkets = configuration.includeMarkets,
            )
        }.buildRequest()
    }

    /**
     * Tells the server, when the socket is open, and closes the socket after the last
     * subscription.
     */
    private fun unsubscribe(id: String) {
        // Removing first makes a repeated call, or a call after the server ended the subscription,
        // return without tracking or sending anything.
        val subscription = subscriptions.remove(id) ?: return
        trackClosed(subscription, expected = true)
        try {
            // Sending on a closed socket throws IllegalStateException, which is only logged before
            // the idle check.
            connection.sendMessage(UnsubscribeRequest(id).buildRequest())
        } catch (e: IllegalStateException) {
            DkLog.d(TAG, "Unsubscribed $id while the socket was closed")
        }
        closeIfIdle()
    }

    /**
     * Reconnects are turned off before disconnecting; `connect` turns them on again for the next
     * subscribe.
     */
    private fun closeIfIdle() = synchronized(connection) {
        if (subscriptions.isEmpty()) {
            connection.turnOnReconnects(isOn = false)
            connection.disconnect()
        }
    }

    /**
     * A subscription ends when the server ends it or reports an error that can't be recovered; a
     * recoverable error sends the subscription again with a fresh JWT.
     */
    private fun handleMessage(message: String) {
        val response = gson.fromJson(message, LongshotResponse::class.java)
        // Messages without an id, or whose id is no longer stored, are dropped before any action
        // runs.
        val id = response.id ?: return
        val subscription = subscriptions[id] ?: return
        when (response.event) {
            LongshotConstants.UNSUBSCRIBED, LongshotConstants.TERMINATED -> end(id, subscription)
            LongshotConstants.EXCEPTION ->
                if (response.error?.code?.findEnumBasedOnSeverValue()?.errorIsRecoverable() == true) {
                    sendSubscription(id)
                } else {
                    end(id, subscription)
                }
        }
        // This runs after `end` too, so the subscriber still receives the final unsubscribed,
        // terminated or exception response.
        subscription.action(response)
    }

    private fun end(id: String, subscription: Subscription) {
        // `unsubscribe` may have removed the entry already; only the call that removes it tracks
        // the close, but the idle check runs either way.
        if (subscriptions.remove(id) != null) trackClosed(subscription, expected = false)
        closeIfIdle()
    }

    /**
     * The duration is now minus `startedAtMs`, e.g. created at 1000 ms and closed at 4500 ms gives
     * 3500. `expected` is true only for client unsubscribes.
     */
    private fun trackClosed(subscription: Subscription, expected: Boolean) {
        tracker?.trackSubscriptionClosed(
            subscription.configuration.channelKey,
            expected,
            System.currentTimeMillis() - subscription.startedAtMs,
        )
    }
}
