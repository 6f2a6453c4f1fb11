/*
 * Holds a message payload together with its channel and event names.
 */
package com.jalvolia.pubsub.contract

public data class PusherMessage(val data: String, val channelName: String, val eventName: String)
