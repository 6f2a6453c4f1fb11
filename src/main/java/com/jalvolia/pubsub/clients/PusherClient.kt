/*
 * Adapts the Pusher client to PubSubManager, using an HTTP authorizer so that private channels can
 * be joined too. One Pusher instance is built at construction and reused by every call. subscribe
 * connects on the first live subscription, reuses or opens the channel and binds a listener, then
 * returns a closure that undoes all of that. Each event is decoded into the caller's type. Chunked
 * payloads are gathered in chunkedResponseMap under their uniqueId until the last chunk arrives,
 * and only then is the caller's action run with the combined body.
 */
package com.jalvolia.pubsub.clients

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.PubSubManager
import com.jalvolia.pubsub.responseData.ChunkedChannelData
import com.jalvolia.pubsub.responseData.ChunkedResponse
import com.jalvolia.pubsub.utils.convertToResultObject
import com.jalvolia.pubsub.utils.isChunkedData
import com.jalvolia.pubsub.utils.isPrivateChannel
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.util.HttpAuthorizer
import java.lang.reflect.Type

class PusherClient(
    private val apiKey: String,
    private val clusterId: String,
    private val authKey: String,
    private val baseUrl: String,
) : PubSubManager {
    /**
     * Set once getPusher has built the client, so later calls return the same instance.
     */
    private var hasInitialized = false
    private lateinit var pusher: Pusher
    // One entry per live subscription, so a channel held by two subscriptions appears twice.
    internal val currentChannels: MutableList<String> = mutableListOf()
    /**
     * Only addChannelName and removeChannelName touch this set; subscribe does not check it.
     */
    private val supportedChannels = mutableSetOf<String>()
    /**
     * Partial chunked payloads, keyed by uniqueId; an entry is removed once its final chunk has
     * been handled.
     */
    private val chunkedResponseMap = HashMap<String, ChunkedResponse<*>>()

    companion object {
        const val TAG = "PusherClient"
    }

    /**
     * Builds the client eagerly so the lateinit pusher is set before any other method reads it.
     */
    init {
        getPusher()
    }

    internal fun getPusher(): Pusher =
        synchronized(this) {
            if (!hasInitialized) {
                val options =
                    PusherOptions().apply {
                        setCluster(clusterId)
                    }

                // authKey is a format pattern with baseUrl put in, so "%s/auth" with baseUrl
                // "host" gives "host/auth".
                options.setAuthorizer(HttpAuthorizer(String.format(authKey, baseUrl)))

                pusher = Pusher(apiKey, options)
                hasInitialized = true
            }
            pusher
        }

    /**
     * A channel that is already subscribed is reused, since Pusher refuses a second subscribe to
     * it.
     */
    private fun subscribeToChannel(
        isPrivateChannel: Boolean,
        channelName: String,
    ): Channel =
        if (isPrivateChannel) {
            getPusher().getPrivateChannel(channelName) ?: getPusher().subscribePrivate(channelName)
        } else {
            getPusher().getChannel(channelName) ?: getPusher().subscribe(channelName)
        }

    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (T) -> Unit,
        type: Type,
    ): Function0<Unit> {
        // Connects only when no subscription is live, so the first subscribe connects and later
        // ones share that connection.
        if (currentChannels.isEmpty()) getPusher().connect()
        // The target type alone decides between a private subscription with an authorizing
        // listener and a public one.
        val isPrivateChannel = type.isPrivateChannel()
        val channel = subscribeToChannel(isPrivateChannel, channelName)
        // Each listener from getListener is also a SubscriptionEventListener, which bind and
        // unbind require.
        val listener = getListener(isPrivateChannel, action, type) as SubscriptionEventListener
        channel.bind(eventName, listener)
        currentChannels.add(channelName)

        return {
            DkLog.d(TAG, "Unsubscribing Pusher from channel: $channelName")
            channel.unbind(eventName, listener)
            // Removes one occurrence: with two subscriptions to "a" the list goes from [a, a] to
            // [a], so the channel is kept.
            currentChannels.remove(channelName)
            // The channel is left only when no other subscription holds it.
            if (channelName !in currentChannels) getPusher().unsubscribe(channelName)

            if (currentChannels.isEmpty()) {
                getPusher().disconnect()
            }
        }
    }

    override val supportedChannelNames: Set<String> get() = supportedChannels

    override fun addChannelName(channelName: String) {
        supportedChannels.add(channelName)
    }

    override fun removeChannelName(channelName: String) {
        supportedChannels.remove(channelName)
    }

    private fun <T> getListener(
        isPrivateChannel: Boolean,
        action: (T) -> Unit,
        type: Type,
    ): ChannelEventListener =
        if (isPrivateChannel) {
            configurePrivateChannelEventListener(action, type)
        } else {
            configureChannelEventListener(action, type)
        }

    private fun <T> configureChannelEventListener(
        action: (T) -> Unit,
        type: Type,
    ): ChannelEventListener =
        object : ChannelEventListener {
            override fun onEvent(event: PusherEvent) {
                onEventReceived(event, action, type)
            }

            override fun onSubscriptionSucceeded(channelName: String) {
                DkLog.d(TAG, "Subscribed to $channelName.")
            }
        }

    private fun <T> configurePrivateChannelEventListener(
        action: (T) -> Unit,
        type: Type,
    ): ChannelEventListener =
        object : PrivateChannelEventListener {
            override fun onEvent(event: PusherEvent) {
                onEventReceived(event, action, type)
            }

            override fun onSubscriptionSucceeded(channelName: String) {
                DkLog.d(TAG, "Subscribed to $channelName.")
            }

            override fun onAuthenticationFailure(
                message: String,
                e: Exception,
            ) {
                // A failed authorization is only logged, so the caller's action is never invoked
                // for that channel.
                DkLog.d(TAG, "Authentication failure due to $message, exception was ${e.stackTraceToString()}")
            }
        }

    private fun <T> onEventReceived(
        event: PusherEvent,
        action: (T) -> Unit,
        type: Type,
    ) {
        val data = event.data
        // A chunked envelope is not a finished result; it is buffered and the action waits for the
        // whole payload.
        if (isChunkedData(data)) {
            val chunkedChannelData = convertToResultObject<ChunkedChannelData>(data, type)
            handleChunkedData(chunkedChannelData, type, action)
            return
        }
        action(convertToResultObject(data, type))
    }

    private fun <T> handleChunkedData(
        chunkedEvent: ChunkedChannelData,
        type: Type,
        action: (T) -> Unit,
    ) {
        // The first chunk seen for a uniqueId creates the buffer, sized by chunkCount; later
        // chunks reuse it.
        val containsKey = chunkedResponseMap.containsKey(chunkedEvent.uniqueId)
        if (!containsKey) chunkedResponseMap[chunkedEvent.uniqueId] =
            ChunkedResponse<T>(
                chunkedEvent.uniqueId,
                isCompressed = chunkedEvent.isCompressed,
                chunkedEvent.chunkCount,
            )
        // Chunks are stored by their index, so the order in which they arrive does not matter.
        chunkedResponseMap[chunkedEvent.uniqueId]?.addResponse(chunkedEvent.index, chunkedEvent.data)

        // When the final chunk is in, the body is combined and decoded to type, and the action
        // runs only if that result is non-null. The entry is removed either way, so a repeated
        // uniqueId starts a new buffer.
        chunkedResponseMap[chunkedEvent.uniqueId]?.takeIf { it.receivedFinalChunk }?.let {
            val combinedResult = it.combinedBody<Any>(type)
            combinedResult?.let { body -> action(body as T) }
            chunkedResponseMap.remove(chunkedEvent.uniqueId)
        }
    }
}
