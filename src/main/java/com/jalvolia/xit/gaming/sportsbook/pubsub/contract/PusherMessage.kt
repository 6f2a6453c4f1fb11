/*
 * Holds a raw message string with the channel and event it was received on.
 */
package com.jalvolia.xit.gaming.sportsbook.pubsub.contract

data class PusherMessage(
    val data: String,
    val channelName: String,
    val eventName: String
)
