/*
 * Defines what the subscription adapter needs from the host: one message callback slot, subscribe
 * and unsubscribe calls tagged with a subscriber name, and a subscription check.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub

import com.jalvolia.xit.gaming.sportsbook.pubsub.contract.PusherMessage

interface XamarinPusherClient {
    val betOffersPusherChannelPrefix: String

    fun registerReceiveDataCallback(onPusherMessage: (PusherMessage) -> Unit)

    fun unregisterReceiveDataCallback()

    fun subscribe(subscriber: String, channelName: String)

    fun unsubscribe(subscriber: String, channelName: String)

    fun isSubscribed(channelName: String): Boolean
}
