/*
 * Adds a JSON-RPC layer on top of a WebSocketConnection. Each request is serialized with Gson,
 * sent over the socket, and paired with a ResponseCallback stored in callbacksMap under the
 * request id. The socket listener reads the id and any primitive result from each incoming
 * message. It then either drops the callback on an "Unsubscribed" result or passes the raw message
 * to that callback. requestAndSubscribe keeps its flow open until the collector cancels, while
 * requestData ends after one response. connect sets headers and URL, then waits for the connection
 * to settle; a reconnect cancels and clears every pending callback.
 */
package com.jalvolia.xit.gaming.core.websocket

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.tracking.RealTimeUpdatesTracker
import com.jalvolia.pubsub.websockets.SocketMessageListener
import com.jalvolia.pubsub.websockets.WSConnectionState
import com.jalvolia.pubsub.websockets.WebSocketConnection
import com.jalvolia.tracking.TrackingCoordinator
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import okhttp3.Response

abstract class JsonRpcWebSocketClient(private val trackingCoordinator: TrackingCoordinator?) :
    IJsonRpcWebSocketClient {
    companion object {
        const val TAG = "JsonRpcWebSocketClient"
        private const val id_param = "id"
        private const val result_param = "result"
        private const val UnsubscribeMethod = "Unsubscribe"
        private const val UnsubscribedResult = "Unsubscribed"

        /**
         * Error response with code "-1". requestData returns it when no response arrives, and
         * requestAndSubscribeImpl emits it under the request id when sending throws.
         */
        fun <TResponse> getDefaultJsonRpcResponse(id: String = "-1"): JsonRpcResponseBase<TResponse> =
            JsonRpcResponseBase(id, result = null, error = JsonRpcError(code = "-1", message = "failed to connect", data = null))
    }

    private var showClientLogs = false
    private var showConnectionLogs = false
    private var currentSocketUrl: String? = null
    internal val webSocketConnection = WebSocketConnection()


    /**
     * Pending callbacks keyed by request id, shared by the request flows and the socket listener.
     * An entry leaves on a one-shot reply, on an Unsubscribed result, on a local unsubscribe, or
     * on reconnect.
     */
    protected val callbacksMap = mutableMapOf<String, ResponseCallback<*>>()

    private val socketListener = socketListener()

    private var tracker: RealTimeUpdatesTracker? = null

    init {
        // The tracker exists only when a coordinator is given; otherwise setTracking below
        // receives null.
        trackingCoordinator?.also {
            tracker = RealTimeUpdatesTracker(it)
        }

        // showConnectionLogs is still false here, so connection logging starts off.
        webSocketConnection.setLogging(showConnectionLogs)

        // Hook up reconnection tracker to websocket client (optional)
        webSocketConnection.setTracking(tracker)

        webSocketConnection.setListener(socketListener)

        // Each reconnect attempt asks canReconnect, so subclasses can veto it.
        webSocketConnection.setReconnectCheck { response -> canReconnect(response) }
    }

    override var isConnected: Boolean = false

    /**
     *  Subclasses must implement to get the socket url.
     */
    abstract fun getSocketUrl(): String?

    override suspend fun connect() {
        try {
            currentSocketUrl = getSocketUrl()
            // With a null URL nothing is configured, and isConnected just reflects the
            // connection's existing state.
            currentSocketUrl?.let { url ->
                webSocketConnection.apply {
                    turnOnReconnects(isOn = true)
                    setHeaders(getHeaders())
                    setSocketUrl(url)
                }
            }
        } catch (e: Exception) {
            DkLog.w(TAG, "Failed connect to - $currentSocketUrl")
        }

        // wait for connection to resolve first
        while (webSocketConnection.connectionState == WSConnectionState.CONNECTING || webSocketConnection.isReconnecting) {
            // Polls every 100 ms, doing the blocking sleep on Dispatchers.IO. There is no timeout,
            // so connect returns only after the state leaves CONNECTING and reconnecting stops.
            withContext(Dispatchers.IO) { TimeUnit.MILLISECONDS.sleep(100) }
        }

        isConnected = webSocketConnection.connectionState == WSConnectionState.CONNECTED
    }

    override suspend fun disconnect() {
        try {
            webSocketConnection.disconnect()
            // Stays unchanged if disconnect throws.
            isConnected = false
        } catch (e: Exception) {
            DkLog.w(TAG, "Failed disconnect to - $currentSocketUrl")
        }
    }

    /**
     * Sends data to ws and returns subscription flow.
     */
    fun <TRequest, TResponse> requestAndSubscribe(
        data: TRequest,
        method: String,
        type: Type,
    ): Flow<JsonRpcResponseBase<TResponse>> =
        requestAndSubscribeImpl(data, method, type, withSubscription = true)

    /**
     * Sends http request via web socket and closes flow after receiving data.
     */
    suspend fun <TRequest, TResponse> requestData(
        data: TRequest,
        method: String,
        type: Type,
    ): JsonRpcResponseBase<TResponse> {
        // Starts as the default error so that a flow ending without an emission, for example one
        // closed by cancelCallback, still yields a response.
        var result = getDefaultJsonRpcResponse<TResponse>()
        // With withSubscription false, the callback removes its own entry and closes the flow
        // after the first reply, and awaitClose sends no Unsubscribe.
        requestAndSubscribeImpl<TRequest, TResponse>(data, method, type, withSubscription = false)
            .take(1)
            .collectLatest { response ->
                result = response
            }
        return result
    }

    private fun <TRequest, TResponse> requestAndSubscribeImpl(
        data: TRequest,
        method: String,
        type: Type,
        withSubscription: Boolean = true,
    ): Flow<JsonRpcResponseBase<TResponse>> = callbackFlow {
        val request = JsonRpcRequestBase(method = method, params = data)

        val stringRequest = serialize(request)

        // trySend never suspends inside the socket callback. cancelCallback only closes the flow
        // and is used by unsubscribe, the Unsubscribed result and reconnect.
        val callback = ResponseCallback<TResponse>(
            type = type,
            callback = { response: JsonRpcResponseBase<TResponse> ->
                trySend(response)
                if (!withSubscription) {
                    callbacksMap.remove(request.id)
                    close()
                }
            },
            cancelCallback = {
                close()
            }
        )

        // on send failure, emit the default error response
        try {
            // Registering before sending means a reply that arrives at once still finds its
            // callback.
            callbacksMap[request.id] = callback
            webSocketConnection.sendMessage(stringRequest)
        } catch (e: Exception) {
            trySend(getDefaultJsonRpcResponse(request.id))
        }

        // Runs when the flow closes or its collector cancels. For subscriptions it unsubscribes
        // with the same id the request used.
        awaitClose {
            if (withSubscription) unsubscribe(id = request.id)
        }
    }.cancellable()

    /**
     * Sends an unsubscribe message when connected.
     * Otherwise, simply remove the callback from the client.
     */
    protected fun unsubscribe(id: String) {
        try {
            // When connected, the callback stays in the map until the server's Unsubscribed result
            // arrives in onMessage. When not connected, it is cancelled and removed here.
            if (webSocketConnection.connectionState == WSConnectionState.CONNECTED) {
                val r = JsonRpcRequestBase<Any?>(method = UnsubscribeMethod, params = null, id = id)
                val stringRequest = serialize(r)
                webSocketConnection.sendMessage(stringRequest)
            } else {
                if (callbacksMap.containsKey(id)) {
                    callbacksMap[id]?.cancelCallback?.invoke()
                    callbacksMap.remove(id)
                }
                // Once no callbacks remain, reconnects are switched off so that an idle connection
                // is not restored.
                if (callbacksMap.isEmpty()) {
                    webSocketConnection.turnOnReconnects(isOn = false)
                }
            }
        } catch (e: Exception) {
            DkLog.w(TAG, "Failed unsubscribe")
        }
    }

    /**
     * Sent on connect and by updateHeaders; subclasses can add or replace entries.
     */
    protected open fun getHeaders(): MutableMap<String, String> {
        val mutableMap = mutableMapOf<String, String>()
        mutableMap["X-Client-OS"] = "Android"
        mutableMap["X-Client-Name"] = "sb-android"
        mutableMap["X-Client-Version"] = "storybook"
        return mutableMap
    }

    protected open fun updateHeaders() {
        webSocketConnection.setHeaders(getHeaders())
    }

    protected open fun onReconnect() {
        // Called after each reconnect to resync isConnected with the connection state.
        isConnected = webSocketConnection.connectionState == WSConnectionState.CONNECTED
    }

    private fun serialize(data: Any): String {
        // The params type is a type variable here, which Gson can't take as a TypeToken; Gson
        // writes the params with their runtime type instead.
        return Gson().toJson(data)
    }

    // Listener for getting callbacks from the ws lib
    private fun socketListener() = object : SocketMessageListener {
        override fun onMessage(message: String) {
            // A message that fails to parse or has no id yields the pair ("", "").
            val messageAndId = findMessageId(message)

            if (showClientLogs) {
                DkLog.i(TAG, "##Incoming message: \n\n$message\n\n")
            } else {
                DkLog.d(TAG, "Incoming message: \n\n$message\n\n")
            }

            with(messageAndId) {
                val id = first
                // For example, {"id":"7","result":"Unsubscribed"} cancels and removes callback 7.
                // {"id":"7","result":{...}} has a non-primitive result, so second is empty and the
                // message goes to callback 7.
                val result = if (second == UnsubscribedResult) true else false

                if (result) {
                    if (callbacksMap.containsKey(id)) {
                        callbacksMap[id]?.cancelCallback?.invoke()
                        callbacksMap.remove(id)
                    }
                    if (callbacksMap.isEmpty()) {
                        webSocketConnection.turnOnReconnects(isOn = false)
                    }
                } else {
                    val callback = callbacksMap[id]
                    try {
                        if (showClientLogs) DkLog.i(
                            TAG,
                            "JsonRpc callback is $callback && message.isNotEmpty()? ${message.isNotEmpty()}"
                        )
                        if (callback != null) {
                            if (message.isNotEmpty()) {
                                // The callback parses the whole message itself. Only
                                // IllegalStateException is caught here; other exceptions leave
                                // onMessage.
                                callback.handleResponse(message)
                            }
                        }
                    } catch (e: IllegalStateException) {
                        DkLog.e(TAG, "Unable to parse and return JSON response: $message", e)
                    }
                }
            }
        }

        override fun resendCachedSubscriptions() {
            if (showClientLogs) DkLog.i(TAG, "Reconnected")

            // Callbacks registered before the reconnect are cancelled and dropped, so their flows
            // close.
            callbacksMap.values.toList().forEach { it.cancelCallback?.invoke() }
            callbacksMap.clear()
            onReconnect()
        }
    }

    private fun findMessageId(stringContent: String): Pair<String, String> {
        var pair: Pair<String, String> = Pair("", "")
        try {
            val jObject = Gson().fromJson(stringContent, JsonObject::class.java)
            if (jObject.has(id_param)) {
                // The result is read as a string only when it is a primitive, because asString on
                // an object or array result would throw.
                pair = if (jObject.has(result_param) && jObject.get(result_param).isJsonPrimitive) {
                    Pair(jObject.get(id_param).asString, jObject.get(result_param).asString)
                } else {
                    Pair(jObject.get(id_param).asString, "")
                }
            }
        } catch (e: Exception) {
            DkLog.w(TAG, "Unable to read message id")
        }
        return pair
    }

    /**
     *  Sub-classes should implement this so they can check to see if the websocket is allowed to reconnect before doing so
     */
    protected open fun canReconnect(response: Response?): Boolean {
        // Default allows every reconnect; response is whatever the connection passes, possibly
        // null.
        return true
    }
}
