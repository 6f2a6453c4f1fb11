/*
 * An OkHttp interceptor that passes each request on unchanged and, once the response returns,
 * writes the method, URL, every request header, the status and the elapsed time to the debug log.
 */
package com.jalvolia.networking

import com.jalvolia.libraries.logging.DkLog

import okhttp3.Interceptor
import okhttp3.Response

object NetworkingLogger : Interceptor {
    private const val TAG = "NetworkLog"

    override fun intercept(chain: Interceptor.Chain): Response {
        // Nothing is logged until proceed returns, so a call that throws leaves no log lines.
        val response = chain.proceed(chain.request())
        // The hex hash code tags both the outgoing and the incoming line so the two can be
        // matched.
        DkLog.d(TAG, "Request@" + Integer.toHexString(response.request.hashCode()) + " --> " + response.request.method + " " + response.request.url)
        for (i in 0 until response.request.headers.size) {
            DkLog.d(TAG, response.request.headers.name(i) + "=" + response.request.headers.value(i))
        }
        // OkHttp's send and receive timestamps give the duration; for example, sent at 1000 and
        // received at 1250 gives 250MS.
        val ms = response.receivedResponseAtMillis - response.sentRequestAtMillis
        DkLog.d(TAG, "Request@" + Integer.toHexString(response.request.hashCode()) + " <-- " + response.code + " " + ms + "MS " + (if (response.message.isEmpty()) "" else response.message + " ") + response.request.url)
        return response
    }
}
