/*
 * Error of a JSON-RPC response, with optional raw JSON data.
 */
package com.jalvolia.xit.gaming.core.websocket

import com.google.gson.JsonElement

public data class JsonRpcError(
    val code: String,
    val message: String,
    val data: JsonElement?)
