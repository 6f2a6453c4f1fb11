/*
 * Helpers over OkHttp calls: a retry test on status code, a path matcher, and a builder for a map
 * of call metrics keyed by the PROP_ constants. getBaseProps reads the method, path, timing,
 * status and body sizes from a finished response and its request.
 */
package com.jalvolia.xit.gaming.core.networking.util

import java.io.IOException

import okhttp3.Request
import okhttp3.Response

import okio.Buffer

const val PROP_API = "BaseApi_Path"
const val PROP_CLIENT_NAME = "BaseApi_ClientName"
const val PROP_HTTP_METHOD = "BaseApi_HttpMethod"
const val PROP_DURATION = "BaseApi_Duration"
const val PROP_IS_SUCCESS = "BaseApi_IsSuccess"
const val PROP_STATUS_CODE = "BaseApi_StatusCode"
const val PROP_REQUEST_SIZE = "BaseApi_RequestSize"
const val PROP_RESPONSE_SIZE = "BaseApi_ResponseSize"
const val PROP_RETRY_COUNT = "BaseApi_RetryCount"

// returns true (retry) only when the status code is outside 100..499, e.g. for server errors
fun networkRetryCheck(response: Response): Boolean {
    return response.code !in (100..499)
}

// matches paths ending in ".../events/<segment>/stream"
fun isOmnomApiUrl(path: String): Boolean {
    // For "/a/events/x/stream" the split gives ["", "a", "events", "x", "stream"]; dropping the
    // leading blank and reversing gives "stream" at 0 and "events" at 2. A trailing slash puts a
    // blank first, so that path fails.
    return with(path.split("/").drop(1).reversed()) {
        size >= 3 && get(0) == "stream" && get(2) == "events"
    }
}

@Throws(IOException::class)
fun getBaseProps(
    request: Request,
    response: Response
): MutableMap<String, Any> {
    return mutableMapOf<String, Any>()
        .apply {
            put(PROP_API, response.request.url.toUrl().path)
            put(PROP_CLIENT_NAME, "Retrofit")
            put(PROP_HTTP_METHOD, response.request.method)
            put(PROP_DURATION, response.receivedResponseAtMillis - response.sentRequestAtMillis)
            put(PROP_IS_SUCCESS, response.isSuccessful)
            put(PROP_STATUS_CODE, response.code)
            // A null body leaves the buffer empty and records 0. An IOException while writing the
            // body leaves the request size out of the map.
            try {
                val requestBuffer = Buffer()
                request.body?.writeTo(requestBuffer)
                put(PROP_REQUEST_SIZE, requestBuffer.readByteString().size)
            } catch (e: IOException) { /* Intentionally empty */
            }
            // Peeking copies the whole body without consuming it, so the response can still be
            // read afterwards; an IOException here propagates to the caller.
            put(PROP_RESPONSE_SIZE, response.peekBody(Long.MAX_VALUE).byteString().size)
        }
}
