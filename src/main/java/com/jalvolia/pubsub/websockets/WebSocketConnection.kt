package com.jalvolia.pubsub.websockets

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.pubsub.tracking.RealTimeUpdatesTracker
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One websocket over OkHttp. Setting the url opens it with the headers set before; text messages
 * go to the listener. While reconnects are on, a socket that drops without [disconnect] opens
 * again, after a growing delay, as long as the reconnect check allows it.
 */
class WebSocketConnection(
    private val client: OkHttpClient = sharedClient,
) {
    companion object {
        private const val TAG = "WebSocketConnection"
        private const val NORMAL_CLOSURE = 1000
        private const val RECONNECT_DELAY_MS = 500L
        private const val MAX_RECONNECT_ATTEMPTS = 5

        private val sharedClient by lazy { OkHttpClient() }
        private val reconnectScheduler: ScheduledExecutorService by lazy {
            Executors.newSingleThreadScheduledExecutor { Thread(it, TAG).apply { isDaemon = true } }
        }
    }

    @Volatile
    var connectionState: WSConnectionState = WSConnectionState.DISCONNECTED
        private set

    @Volatile
    var isReconnecting: Boolean = false
        private set

    private var logging = false
    private var tracker: RealTimeUpdatesTracker? = null
    private var listener: SocketMessageListener? = null
    private var reconnectCheck: (Response?) -> Boolean = { true }
    private var reconnectsOn = false
    private var headers: Map<String, String> = emptyMap()
    private var socketUrl: String? = null
    private var webSocket: WebSocket? = null
    private var openedAtMs = 0L
    private var reconnectAttempts = 0

    fun setLogging(isOn: Boolean) {
        logging = isOn
    }

    fun setTracking(tracker: RealTimeUpdatesTracker?) {
        this.tracker = tracker
    }

    fun setListener(listener: SocketMessageListener) {
        this.listener = listener
    }

    /**
     * Asked before each reconnect with the server's reply to the failed attempt, if there was one.
     */
    fun setReconnectCheck(check: (Response?) -> Boolean) {
        reconnectCheck = check
    }

    /**
     * Turning reconnects off also drops a reconnect that is waiting.
     */
    @Synchronized
    fun turnOnReconnects(isOn: Boolean) {
        reconnectsOn = isOn
        if (!isOn) isReconnecting = false
    }

    /**
     * Used by the next socket that opens.
     */
    @Synchronized
    fun setHeaders(headers: Map<String, String>) {
        this.headers = headers.toMap()
    }

    /**
     * Opens a socket to url, unless one to the same url is open or opening. A socket to another
     * url is closed first.
     */
    @Synchronized
    fun setSocketUrl(url: String) {
        if (url == socketUrl && webSocket != null) return
        if (webSocket != null) disconnect()
        socketUrl = url
        reconnectAttempts = 0
        open()
    }

    /**
     * Throws IllegalStateException when there is no open socket to send on.
     */
    fun sendMessage(message: String) {
        val socket = webSocket
        check(socket != null && connectionState == WSConnectionState.CONNECTED && socket.send(message)) {
            "Not connected, message not sent"
        }
        if (logging) DkLog.d(TAG, "Sent: $message")
    }

    /**
     * Closes the socket; it does not reopen.
     */
    @Synchronized
    fun disconnect() {
        isReconnecting = false
        val socket = webSocket ?: return
        webSocket = null
        trackDrop(expected = true)
        connectionState = WSConnectionState.DISCONNECTED
        socket.close(NORMAL_CLOSURE, null)
    }

    private fun open() {
        val url = socketUrl ?: return
        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        connectionState = WSConnectionState.CONNECTING
        webSocket = client.newWebSocket(request, SocketListener())
    }

    private fun trackDrop(expected: Boolean) {
        if (connectionState == WSConnectionState.CONNECTED) {
            tracker?.trackWebSocketDisconnect(expected, System.currentTimeMillis() - openedAtMs)
        }
    }

    /**
     * The listener resends while this connection is locked, so whoever checks the state under the
     * same lock either sees the socket open and sends, or is part of the resend.
     */
    @Synchronized
    private fun onOpened(socket: WebSocket) {
        if (socket !== webSocket) return
        connectionState = WSConnectionState.CONNECTED
        openedAtMs = System.currentTimeMillis()
        reconnectAttempts = 0
        isReconnecting = false
        if (logging) DkLog.d(TAG, "Connected to $socketUrl")
        listener?.resendCachedSubscriptions()
    }

    /**
     * isReconnecting is set before the state leaves CONNECTING, so a caller waiting on both never
     * sees a gap between them.
     */
    @Synchronized
    private fun onDropped(socket: WebSocket, response: Response?) {
        if (socket !== webSocket) return
        webSocket = null
        trackDrop(expected = false)
        val reconnect = reconnectsOn && reconnectAttempts < MAX_RECONNECT_ATTEMPTS && reconnectCheck(response)
        isReconnecting = reconnect
        connectionState = WSConnectionState.DISCONNECTED
        if (reconnect) {
            val delayMs = RECONNECT_DELAY_MS shl reconnectAttempts++
            DkLog.i(TAG, "Reconnecting to $socketUrl in $delayMs ms")
            reconnectScheduler.schedule(Runnable { reconnect() }, delayMs, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    private fun reconnect() {
        if (isReconnecting && webSocket == null) open()
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            onOpened(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket !== this@WebSocketConnection.webSocket) return
            if (logging) DkLog.d(TAG, "Received: $text")
            try {
                listener?.onMessage(text)
            } catch (e: RuntimeException) {
                DkLog.e(TAG, "Unable to handle message: $text", e)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onDropped(webSocket, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            DkLog.w(TAG, "Socket to $socketUrl failed", t)
            onDropped(webSocket, response)
        }
    }
}
