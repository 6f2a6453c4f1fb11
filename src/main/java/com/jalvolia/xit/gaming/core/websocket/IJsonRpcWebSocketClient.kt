/*
 * Contract for a WebSocket JSON-RPC client: suspending connect and disconnect, plus a connection
 * flag.
 */
package com.jalvolia.xit.gaming.core.websocket

interface IJsonRpcWebSocketClient {
    suspend fun connect()
    suspend fun disconnect()

    var isConnected: Boolean
}
