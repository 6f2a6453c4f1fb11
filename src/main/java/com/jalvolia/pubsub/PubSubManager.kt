package com.jalvolia.pubsub

import java.lang.reflect.Type

/**
 * This is implemented both by individual clients and by PubSubCoordinator, which fans out to them.
 * subscribe takes an explicit Type because T is erased at runtime.
 */
interface PubSubManager {
    /**
     * Retrieves the set of supported channel names for the manager. If the set is empty,
     * it is assumed that the manager is unopinionated about the channel name and
     * will support all channel names.
     */
    val supportedChannelNames: Set<String>

    /**
     * Adds a channel name to the manager.
     */
    fun addChannelName(channelName: String)

    /**
     * Removes a channel name from the manager.
     */
    fun removeChannelName(channelName: String)

    /**
     * Subscribes to a specific event within a given channel.
     *
     * @param channelName The name of the channel to subscribe to.
     * @param eventName The name of the event to subscribe to.
     * @param action A callback function that is invoked when the event occurs.
     * @param type The Type of the data expected from the subscription.
     * @return A function that can be used to unsubscribe from the event.
     */
    fun <T> subscribe(channelName: String, eventName: String, action: (T) -> Unit, type: Type): () -> Unit
}
