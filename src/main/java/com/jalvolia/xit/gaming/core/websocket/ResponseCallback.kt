/*
 * Parses a JSON-RPC response string with Gson and hands it to callback. type must give the full
 * JsonRpcResponseBase<T> type, because T is erased at runtime.
 */
package com.jalvolia.xit.gaming.core.websocket

import com.google.gson.Gson
import java.lang.reflect.Type

class ResponseCallback<T>(
    val type: Type,
    val callback: (JsonRpcResponseBase<T>) -> Unit,
    val cancelCallback: () -> Unit
) {

    fun handleResponse(message: String) {
        val response = Gson().fromJson<JsonRpcResponseBase<T>>(message, type)
        callback(response)
    }
}
