/*
 * Wraps the Pusher client as a PubSubManager for public channels only, with no authorizer. A
 * single client is built at construction. subscribe connects on the first live subscription and
 * binds one listener to each comma-separated event name. Each event reaches the caller raw, as a
 * PusherMessage holding its data, channel name and event name. The returned closure unbinds those
 * events, leaves the channel when no other subscription holds it, and disconnects once none
 * remain.
 */
package com.jalvolia.pubsub.clients

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.PubSubManager
import com.jalvolia.pubsub.contract.PusherMessage
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import java.lang.reflect.Type

class SimplePusherClient(
    private val apiKey: String,
    private val clusterId: String,
) : PubSubManager {
    /**
     * Set once getPusher has built the client, so later calls return the same instance.
     */
    private var hasInitialized = false
    private lateinit var pusher: Pusher
    // One entry per live subscription, so a channel held by two subscriptions appears twice.
    private val currentChannels: MutableList<String> = mutableListOf()
    /**
     * Only addChannelName and removeChannelName touch this set; subscribe does not check it.
     */
    private val supportedChannels = mutableSetOf<String>()

    companion object {
        const val TAG = "SimplePusherClient"
    }

    init {
        getPusher()
    }

    private fun getPusher(): Pusher =
        synchronized(this) {
            if (!hasInitialized) {
                val options =
                    PusherOptions().apply {
                        setCluster(clusterId)
                    }

                pusher = Pusher(apiKey, options)
                hasInitialized = true
            }
            pusher
        }

    /**
     * Only public channels are subscribed, since no authorizer is configured. A channel that is
     * already subscribed is reused, since Pusher refuses a second subscribe to it.
     */
    private fun subscribeToChannel(channelName: String): Channel =
        getPusher().getChannel(channelName) ?: getPusher().subscribe(channelName)

    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (T) -> Unit,
        type: Type,
    ): Function0<Unit> {
        // Connects only when no subscription is live; later subscriptions share the connection.
        if (currentChannels.isEmpty()) getPusher().connect()
        val channel = subscribeToChannel(channelName)
        // Every event is wrapped in a PusherMessage and passed on cast to T, so T must accept a
        // PusherMessage.
        val listener = getListener { action(it as T) }

        // "a,b" binds the listener to "a" and "b"; names are not trimmed, so "a, b" binds " b".
        val events = eventName.split(',')
        events.forEach { channel.bind(it, listener as SubscriptionEventListener) }
        currentChannels.add(channelName)

        return {
            // Unbinds the same split names with the same listener object that was bound, leaving
            // other subscriptions' listeners in place.
            events.forEach { channel.unbind(it, listener) }
            // Removes one occurrence, so a channel still held by another subscription stays in the
            // list.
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

    private fun getListener(action: (PusherMessage) -> Unit): ChannelEventListener {
        return configureChannelEventListener(action)
    }

    private fun configureChannelEventListener(action: (PusherMessage) -> Unit): ChannelEventListener =
        object : ChannelEventListener {
            override fun onEvent(event: PusherEvent) {
                val data = event.data
                val channelName = event.channelName
                val eventName = event.eventName
                // Data is passed on undecoded, together with the channel and event names, so the
                // receiver can tell which bound event fired.
                action(PusherMessage(data, channelName, eventName))
            }

            override fun onSubscriptionSucceeded(channelName: String) {
                DkLog.d(TAG, "Subscribed to $channelName.")
            }
        }
}
