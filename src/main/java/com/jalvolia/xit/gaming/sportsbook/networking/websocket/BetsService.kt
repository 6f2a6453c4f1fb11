/*
 * Fetches pages of the user's bets over the Shelby websocket client, with a mutex so only one
 * request runs at a time. A first-page request (skip 0) drops any existing subscription and sends
 * an initialize request. The first reply to that request becomes the page, and each later message
 * on the same flow goes to the update callback. Later pages use a one-shot page request. Whenever
 * the login flow reports logged out, the client is unsubscribed and disconnected. Pushes that
 * arrive while no callback is set are dropped, so callers should set it before requesting the
 * first page.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.websocket

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.websocket.JsonRpcError
import com.jalvolia.xit.gaming.core.websocket.JsonRpcResponseBase
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageResponse
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BetsService(
    private val shelbyWebSocketClient: IShelbyWebSocketClient,
    private val authProvider: AuthProvider,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : IBetsService {

    /**
     * Carries the JSON-RPC error from a reply that had no usable result; the error is null when
     * the initialize flow delivered no response object at all.
     */
    class JsonRpcException(val error: JsonRpcError?) : Exception()

    companion object {
        private const val TAG = "BetsService"
    }

    /**
     * Receives pushed updates after the first initialize reply; the collector reads it on each
     * push, so swapping it takes effect for the next message.
     */
    private var updateCallback: ((InitializeBetsPageResponse) -> Unit)? = null
    /**
     * Held for the whole request, so a second call waits until the first one's connect,
     * unsubscribe and reply handling are finished.
     */
    private val mutex = Mutex()

    override suspend fun requestBets(
        count: Int,
        skip: Int,
        onlyLive: Boolean,
        cashOut: Boolean,
        status: BetsRequest.FilterStatus,
        orderBy: BetsRequest.OrderBy,
        orderDirection: BetsRequest.OrderDirection,
        fromDate: Date?,
        toDate: Date?,
    ): Result<BetsPage> {
        return mutex.withLock {
            try {
                // The return exits requestBets from inside the inline withLock, which still
                // releases the mutex.
                if (!authProvider.isLoggedIn.value) {
                    DkLog.w(TAG, "User not authorized")
                    return Result.failure(Exception("User not authorized"))
                }
                DkLog.d(TAG, "Request bets")
                requestBetsImpl(
                    limit = count,
                    offset = skip,
                    isLive = onlyLive,
                    isCashOut = cashOut,
                    statusFilter = status,
                    orderBy = orderBy,
                    orderDirection = orderDirection,
                    fromDate = fromDate,
                    toDate = toDate
                )
            } catch (e: Exception) {
                // Client exceptions become failure results, including a collector error rethrown
                // by await.
                Result.failure(e)
            }
        }
    }

    private suspend fun requestBetsImpl(
        limit: Int,
        offset: Int,
        isLive: Boolean,
        isCashOut: Boolean,
        statusFilter: BetsRequest.FilterStatus,
        orderBy: BetsRequest.OrderBy,
        orderDirection: BetsRequest.OrderDirection,
        fromDate: Date?,
        toDate: Date?,
    ): Result<BetsPage> {

        shelbyWebSocketClient.connect()

        // Only a first-page request resets the subscription, so the new initialize stream replaces
        // the old one instead of running beside it.
        if (offset == 0 && shelbyWebSocketClient.hasSubscription()) {
            shelbyWebSocketClient.unsubscribe()
        }

        // Connected with offset 0 sends an initialize request, and not connected returns a
        // failure. Connected with offset 20 skips this block and sends a plain page request.
        if (!shelbyWebSocketClient.isConnected || offset == 0) {
            return if (shelbyWebSocketClient.isConnected && offset == 0) {
                DkLog.i(TAG, "Send initialize bets request")
                val aggregatedFlow = shelbyWebSocketClient
                    .initializeBetsPage(
                        count = limit,
                        live = isLive,
                        cashOut = isCashOut,
                        status = statusFilter,
                        orderBy = orderBy,
                        orderDirection = orderDirection,
                        fromDate = fromDate,
                        toDate = toDate,
                    )

                // Completes with the first response, the reply to this request, or with an error if
                // the flow ends or fails before one arrives.
                val result = CompletableDeferred<JsonRpcResponseBase<InitializeBetsPageResponse>?>()
                // Runs in its own scope rather than the caller's, so collection outlives this call
                // and keeps forwarding pushes after the page is returned.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // The first response answers this request; later ones are pushed updates.
                        aggregatedFlow.collect {
                            // complete returns false once the result is set, so from the second
                            // message on, only the payload is passed to the callback.
                            if (!result.complete(it)) {
                                it.result?.let { update -> updateCallback?.invoke(update) }
                            }
                        }
                        // Reached when the flow ends normally; if the first reply already arrived,
                        // this does nothing.
                        result.completeExceptionally(Exception("Could not request data"))
                    } catch (e: Exception) {
                        // When the result was already delivered, the error is rethrown inside the
                        // detached coroutine rather than reaching the caller.
                        if (!result.completeExceptionally(e)) throw e
                    }
                }

                // Suspends until the collector stores that first response or the flow ends.
                val response = result.await()
                // Succeeds only when the reply holds both a result and its initial page; otherwise
                // it fails with the reply's error.
                response?.result?.initial?.let {
                    Result.success(it)
                } ?: Result.failure(JsonRpcException(response?.error))

            } else {
                Result.failure(Exception("Could not request data"))
            }
        }

        DkLog.i(TAG, "Send bets request")

        val response = shelbyWebSocketClient.betsPageRequest(
            count = limit,
            skip = offset,
            live = isLive,
            cashOut = isCashOut,
            status = statusFilter,
            orderBy = orderBy,
            orderDirection = orderDirection,
            fromDate = fromDate,
            toDate = toDate,
        )
        // A reply with no result becomes a failure carrying the reply's error, which may be null.
        return response.result?.let {
            Result.success(it)
        } ?: Result.failure(JsonRpcException(response.error))
    }

    override fun setUpdateCallback(updateCallback: ((InitializeBetsPageResponse) -> Unit)?) {
        DkLog.d(TAG, "Set update callback")
        this.updateCallback = updateCallback
        // Clearing the callback also unsubscribes, launched asynchronously so this non-suspending
        // setter returns at once.
        if (updateCallback == null) {
            CoroutineScope(Dispatchers.IO).launch {
                shelbyWebSocketClient.unsubscribe()
            }
        }
    }

    override fun setReconnectCallback(reconnectCallback: () -> Unit) {
        shelbyWebSocketClient.setReconnectCallback(reconnectCallback)
    }

    init {
        coroutineScope.launch {
            // Each false value emitted by the login flow triggers an unsubscribe and a disconnect,
            // for as long as the given scope lives.
            authProvider.isLoggedIn.collect { isLoggedIn ->
                if (!isLoggedIn) {
                    DkLog.i(TAG, "User logged out, unsubscribe and disconnect")
                    shelbyWebSocketClient.unsubscribe()
                    shelbyWebSocketClient.disconnect()
                }
            }
        }
    }
}
