/*
 * Subscribes to a channel with a configuration and delivers raw string payloads.
 */
package com.jalvolia.xit.gaming.sportsbook.init

interface XamarinWebSocketProvider {
    fun subscribe(subscriber: String, eventName: XitChannelConfiguration, action: (String) -> Unit): () -> Unit
}
