/*
 * Adapts the host's Pusher client to PubSubManager by turning each subscribe call into a coroutine
 * that watches one channel and event and passes decoded messages to a callback. Every message
 * arrives through one shared flow. That flow registers the host callback while anything collects,
 * and unregisters it five seconds after the last collector stops. channelToEvents holds one Job
 * per channel and event. The host subscribes to a channel on its first use and leaves it when the
 * channel's last event is unsubscribed.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub

import android.util.Log
import com.jalvolia.pubsub.PubSubManager
import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.PusherMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Log tag of this file, also the subscriber name given to the host's Pusher client.
 */
private const val TAG = "SbSdkPusherClient"

/**
 * How long, in milliseconds, the host's Pusher callback stays registered after the last
 * subscriber leaves.
 */
private const val STOP_TIMEOUT_MILLIS = 5000L

class SportsbookSdkPusherClient constructor(
        private val pusherClient: XamarinPusherClient,
        private val gson: Gson
) : PubSubManager {

    val supportedChannels = mutableSetOf<String>()
    /**
     * For each channel, holds the collecting Job of each event name. A channel's entry is removed
     * once its last event is unsubscribed.
     */
    val channelToEvents = mutableMapOf<String, MutableMap<String, Job>>()

    /**
     * shareIn lets all subscriptions share one host callback. With no replay, a message that
     * arrives while nothing collects never reaches later collectors.
     */
    val globalMessageStream: Flow<PusherMessage> = callbackFlow<PusherMessage> {

        //forward every pusher message into the flow
        pusherClient.registerReceiveDataCallback {
            trySend(
                PusherMessage(
                    data = it.data,
                    channelName = it.channelName,
                    eventName = it.eventName))
        }

        //unregister when the flow closes after 5 seconds of no active subscribers
        awaitClose {
            pusherClient.unregisterReceiveDataCallback()
        }
    }.shareIn(CoroutineScope(Dispatchers.IO),SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS))

    override fun <T> subscribe(
        channelName: String,
        eventName: String,
        action: (T) -> Unit,
        type: Type
    ): () -> Unit {

        if (pusherClient.isSubscribed(channelName).not()) {
            pusherClient.subscribe(TAG,channelName)
        }

        // Edits a copy, and the stored map is replaced only after editing. Subscribing again to
        // the same channel and event cancels the earlier Job, so only the latest action receives
        // that event.
        val newSubscribers = channelToEvents[channelName].orEmpty().toMutableMap().apply {

            //evaluate if already exists
            this[eventName]?.run {
                cancel()
                this@apply.remove(eventName)
            }

            //create new subscription
            val newSubscription = CoroutineScope(Dispatchers.IO).launch {

                globalMessageStream
                    .filter { it.channelName == channelName && it.eventName == eventName }
                    .mapNotNull {
                        // A JsonParseException is logged and becomes null, which mapNotNull drops,
                        // so a bad message is skipped and collection goes on.
                        try {
                            gson.fromJson<T>(it.data, type)
                        } catch (e: JsonParseException) {
                            Log.e(TAG,"pusher deserialization failed: ${e.message.orEmpty()}")
                            null
                        }
                    }
                    .catch { e -> Log.e(TAG,"pusher deserialization failed: ${e.message.orEmpty()}") }
                    .collect { action(it) }
            }

            this[eventName] = newSubscription
        }

        channelToEvents[channelName] = newSubscribers

        // Cancels only this event's Job. If that was the channel's last Job, the whole channel is
        // unsubscribed from the host; otherwise the reduced map is stored.
        return {

            //unsubscribe to specific msgs
            channelToEvents[channelName]?.apply {

                val newMap = this.toMutableMap().apply {

                    //evaluate if already exists
                    this[eventName]?.run {
                        cancel()
                        this@apply.remove(eventName)
                    }
                }

                //if there are no more subscriptions, unsubscribe from channel
                if (newMap.isEmpty()) {
                    unsubscribe(channelName)
                }
                else {
                    channelToEvents[channelName] = newMap
                }
            }
        }
    }

    override val supportedChannelNames: Set<String>
        get() = supportedChannels

    override fun addChannelName(channelName: String) {
        supportedChannels.add(channelName)
    }

    override fun removeChannelName(channelName: String) {
        supportedChannels.remove(channelName)
    }

    /**
     * Leaves the channel on the host under TAG, cancels every event Job still held for it, and
     * forgets the channel.
     */
    private fun unsubscribe(channelName: String) {

        pusherClient.unsubscribe(TAG,channelName)

        channelToEvents[channelName]?.apply {
            values.forEach { it.cancel() }
            channelToEvents.remove(channelName)
        }
    }
}
