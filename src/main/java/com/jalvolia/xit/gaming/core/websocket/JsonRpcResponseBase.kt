/*
 * JSON-RPC response envelope whose result and error are both nullable.
 */
package com.jalvolia.xit.gaming.core.websocket

public data class JsonRpcResponseBase<T>(
    val id: String,
    val result: T?,
    val error: JsonRpcError?)
