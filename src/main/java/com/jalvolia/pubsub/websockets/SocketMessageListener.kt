package com.jalvolia.pubsub.websockets

/**
 * Receives what a [WebSocketConnection] reads from its socket.
 */
interface SocketMessageListener {
    /**
     * A text message from the server.
     */
    fun onMessage(message: String)

    /**
     * The socket has opened, the first time or after a reconnect: whatever the server must know
     * again, such as subscriptions, is sent from here.
     */
    fun resendCachedSubscriptions()
}
