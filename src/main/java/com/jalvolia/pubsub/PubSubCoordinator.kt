/*
 * Fans a subscription out to every registered client whose channel set is empty or contains the
 * channel, and joins their unsubscribe callbacks into one. Clients join through
 * registerPubSubClient, and the supported names are the union of theirs. A client throwing
 * IllegalArgumentException is logged and skipped, so the others still subscribe. Clients
 * registered later get no part of earlier subscriptions.
 */
package com.jalvolia.pubsub

import com.jalvolia.libraries.logging.DkLog
import java.lang.reflect.Type

/** The **PubSubCoordinator** is responsible for managing publish-subscribe clients.
 * It forwards subscriptions to every registered client that supports the requested channel.
 */
class PubSubCoordinator: PubSubManager {
    companion object {
        /**
         * One instance per process, returned by getInstance.
         */
        private val shared = PubSubCoordinator()
        @JvmStatic
        fun getInstance(): PubSubCoordinator = shared
    }

    private val _pubSubClients = ArrayList<PubSubManager>()

    override val supportedChannelNames: Set<String>
        get() = _pubSubClients.flatMap { it.supportedChannelNames }.toSet()

    /**
     * Channel names are kept by the clients, not here.
     */
    override fun addChannelName(channelName: String) {
        throw UnsupportedOperationException("Cannot add channel name on the coordinator level.")
    }

    override fun removeChannelName(channelName: String) {
        throw UnsupportedOperationException("Cannot remove channel name on the coordinator level.")
    }

    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (T) -> Unit,
        type: Type
    ): () -> Unit {
        // Holds unsubscribers only for clients that subscribed without throwing.
        val unsubs = mutableListOf<() -> Unit>()

        _pubSubClients.forEach { client ->
            try {
                if (isChannelSupported(client, channelName)) {
                    val unsub = client.subscribe(channelName, eventName, action, type)
                    unsubs.add(unsub)
                }
            } catch (exception: IllegalArgumentException) {
                DkLog.e(this::class.java.simpleName, "${client::class.java.simpleName} is unable to subscribe: $exception")
            }
        }

        // Runs each collected unsubscriber in registration order; with no matching clients it does
        // nothing.
        return {
            for (unsub in unsubs) {
                unsub.invoke()
            }
        }
    }

    /**
     * Registers a PubSub client to the coordinator.
     */
    fun registerPubSubClient(client: PubSubManager) {
        _pubSubClients.add(client)
    }

    private fun isChannelSupported(client: PubSubManager, channelName: String): Boolean {
        // An empty set means the client takes any channel.
        return client.supportedChannelNames.isEmpty() || client.supportedChannelNames.contains(channelName)
    }
}
