package com.jalvolia.pubsub.websockets

/**
 * Where a [WebSocketConnection] stands: no socket, a socket opening, or an open socket.
 */
enum class WSConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
