/*
 * JSON-RPC request envelope that defaults to version 2.0 and a random UUID id.
 */
package com.jalvolia.xit.gaming.core.websocket

import java.util.UUID

public data class JsonRpcRequestBase<T>(
    val jsonrpc: String = "2.0",
    val id: String = UUID.randomUUID().toString(),
    val method: String,
    val params: T
)
