/*
 * Connects a JSON-RPC WebSocket client to the shelby bets endpoint, authenticates it with a bearer
 * JWT, and exposes the bets page, bets paging and cash-out operation calls. connect and
 * canReconnect both refresh the shared jwtToken, and getHeaders reads it to build the
 * Authorization header. Subscriptions live in the inherited callbacksMap: unsubscribe calls cancel
 * on them and then polls until the map drains or the wait runs out. A reconnect callback set by
 * the caller runs after each inherited reconnect.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.websocket

import com.jalvolia.libraries.logging.DkLog
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.websocket.JsonRpcResponseBase
import com.jalvolia.xit.gaming.core.websocket.JsonRpcWebSocketClient
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.CashOutOperationsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.CashOutOperationsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.CashOutRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.EnterpriseJwtManager
import com.jalvolia.xit.gaming.sportsbook.networking.api.enterprisejwt.getOrFetchToken
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkConnectivityProvider
import com.jalvolia.xit.gaming.sportsbook.networking.connectivity.NetworkStatus
import com.jalvolia.xit.gaming.sportsbook.util.DateFormattingUtil
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.Response

class ShelbyWebSocketClient constructor(
    val trackingCoordinator: TrackingCoordinator?,
    private val socketUrl: () -> String,
    private val networkConnectivityProvider: NetworkConnectivityProvider?,
    private val jwtManager: EnterpriseJwtManager,
) : JsonRpcWebSocketClient(trackingCoordinator), IShelbyWebSocketClient {
    companion object {
        private const val TAG = "ShelbyWebSocketClient"

        private const val RELATIVE_PATH = "shelby/api/v1/websocket"

        private const val INITIALIZE_BETS_PAGE_REQUEST_METHOD = "InitializeBetsPageRequest"
        private const val BETS_REQUEST_METHOD = "BetsRequest"
        private const val CASH_OUT_OPERATIONS_REQUEST_METHOD = "CashOutOperationsRequest"
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        private const val BEARER_VALUE = "Bearer"

        // time = count = 100 * 100 = max 10 sec to finish all cancellations
        private const val CALLBACK_FLUSH_WAIT_COUNT = 100
        private const val CALLBACK_FLUSH_WAIT_TIME = 100L
    }

    /**
     * The relative path is appended with no separator, so the supplied base URL must end with a
     * slash.
     */
    override fun getSocketUrl(): String {
        return "${socketUrl()}$RELATIVE_PATH"
    }

    /**
     * Written by connect and canReconnect and read by getHeaders, so the header always carries the
     * token from the latest fetch.
     */
    private var jwtToken: String? = null
    private var reconnectCallback: (() -> Unit)? = null

    /**
     * Any exception from fetching the token is logged and swallowed, so the caller gets a normal
     * return with no socket opened.
     */
    override suspend fun connect() {
        try {
            val jwtInstanceId = jwtManager.getInstance()
            jwtToken = jwtInstanceId.getOrFetchToken()
            if (jwtToken == null) {
                DkLog.w(TAG, "Can't connect, empty JWT token")
                return
            }
            // Runs before super.connect so that the handshake is built with the freshly fetched
            // token.
            updateHeaders()
            super.connect()
        } catch (exception: Exception) {
            DkLog.w(TAG, "Failed to retrieve JWT token")
        }
    }

    /**
     * A count of 0 sends no BetsRequest at all, only the cash-out part. For example, count 20
     * sends Pagination(20, 0, …), so this always starts at the first item.
     */
    override fun initializeBetsPage(
        count: Int,
        live: Boolean,
        cashOut: Boolean,
        cashOutInformations: Boolean,
        pullCashOutOperations: Boolean,
        status: BetsRequest.FilterStatus,
        orderBy: BetsRequest.OrderBy,
        orderDirection: BetsRequest.OrderDirection,
        fromDate: Date?,
        toDate: Date?,
    ): Flow<JsonRpcResponseBase<InitializeBetsPageResponse>> =
        requestAndSubscribe(
            InitializeBetsPageRequest(
                betsRequest =
                    if (count != 0) {
                        BetsRequest(
                            pagination =
                                BetsRequest.Pagination(
                                    count,
                                    0,
                                    fromDate?.let { DateFormattingUtil.toIso8601(it) },
                                    toDate?.let { DateFormattingUtil.toIso8601(it) },
                                ),
                            filter = BetsRequest.Filter(status, live, cashOut),
                            orderCriteria = BetsRequest.OrderCriteria(orderBy, orderDirection),
                        )
                    } else {
                        null
                    },
                cashOut =
                    CashOutRequest(
                        information = cashOutInformations,
                        pullOperations = pullCashOutOperations,
                    ),
            ),
            INITIALIZE_BETS_PAGE_REQUEST_METHOD,
            object : TypeToken<JsonRpcResponseBase<InitializeBetsPageResponse>>() {}.type,
        )

    /**
     * A single suspend request rather than a subscription, used for paging after the first page.
     * For example, count 20 and skip 40 ask for items 41 to 60.
     */
    override suspend fun betsPageRequest(
        count: Int,
        skip: Int,
        live: Boolean,
        cashOut: Boolean,
        status: BetsRequest.FilterStatus,
        orderBy: BetsRequest.OrderBy,
        orderDirection: BetsRequest.OrderDirection,
        fromDate: Date?,
        toDate: Date?,
    ): JsonRpcResponseBase<BetsPage> =
        requestData(
            BetsRequest(
                pagination =
                    BetsRequest.Pagination(
                        count,
                        skip,
                        fromDate?.let { DateFormattingUtil.toIso8601(it) },
                        toDate?.let { DateFormattingUtil.toIso8601(it) },
                    ),
                filter = BetsRequest.Filter(status, live, cashOut),
                orderCriteria = BetsRequest.OrderCriteria(orderBy, orderDirection),
            ),
            BETS_REQUEST_METHOD,
            object : TypeToken<JsonRpcResponseBase<BetsPage>>() {}.type,
        )

    override fun cashOutOperations(initial: Boolean): Flow<JsonRpcResponseBase<CashOutOperationsResponse>> =
        requestAndSubscribe(
            CashOutOperationsRequest(initial),
            CASH_OUT_OPERATIONS_REQUEST_METHOD,
            object : TypeToken<JsonRpcResponseBase<CashOutOperationsResponse>>() {}.type,
        )

    override suspend fun unsubscribe() {
        // Each cancelCallback is only invoked here. The entries are expected to leave callbacksMap
        // as the cancellations finish.
        callbacksMap.forEach { callback ->
            callback.value.cancelCallback.invoke()
        }

        // Returns once no subscriptions remain or once the polling limit is reached, whichever
        // comes first.
        waitForUnsubscribes { callbacksMap.isNotEmpty() }
    }

    override suspend fun unsubscribeById(jsonRpcId: String) {
        // An unknown id invokes nothing, and the wait below then ends at once because the key is
        // absent.
        callbacksMap[jsonRpcId]?.cancelCallback?.invoke()

        waitForUnsubscribes {
            callbacksMap.containsKey(jsonRpcId)
        }
    }

    /**
     * The condition is checked before each sleep, so nothing is waited for if it is already false.
     * If the map drains after three polls, the call returns after about 300 ms.
     */
    private suspend fun waitForUnsubscribes(waitCondition: () -> Boolean) {
        var count = 0
        while (waitCondition.invoke() && CALLBACK_FLUSH_WAIT_COUNT > count) {
            count++
            withContext(Dispatchers.IO) {
                Thread.sleep(CALLBACK_FLUSH_WAIT_TIME)
            }
        }
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers = super.getHeaders()
        // Replaces any Authorization value set by the superclass.
        headers[AUTHORIZATION_HEADER_KEY] = getAuthorizationHeaderValue(jwtToken)
        return headers
    }

    override fun canReconnect(response: Response?): Boolean {
        if (super.canReconnect(response)) {
            // A null provider never blocks a reconnect here. Only a known Disconnected status
            // does.
            if (networkConnectivityProvider?.currentNetworkStatus == NetworkStatus.Disconnected) {
                DkLog.w(TAG, "Can't reconnect, networks status is disconnected")
                return false
            }

            // Blocks the calling thread until the token is fetched, because this override cannot
            // suspend.
            runBlocking {
                val jwtInstanceId = jwtManager.getInstance()
                jwtToken = jwtInstanceId.getOrFetchToken()
            }

            if (jwtToken == null) {
                DkLog.w(TAG, "Can't reconnect, empty JWT token")
                return false
            }

            // A null response counts as authorized, so the token check below cannot refuse it.
            val isUnauthorizedCode = response?.let { it.code == 401 || it.code == 403 } ?: false
            val previousJwtToken = response?.request?.headers?.get(AUTHORIZATION_HEADER_KEY)
            // Compares the header sent on the failed request with the header the new token would
            // produce. For example, a 401 sent with "Bearer abc" followed by a fetch that returns
            // abc again gives equal values and no reconnect, while a fetch that returns xyz allows
            // a retry.
            val tokensEqual = previousJwtToken == getAuthorizationHeaderValue(jwtToken)

            if (isUnauthorizedCode && tokensEqual) {
                DkLog.w(TAG, "Can't reconnect, already received authorization exception with this JWT token")
                return false
            }

            return true
        } else {
            return false
        }
    }

    override fun setReconnectCallback(callback: () -> Unit) {
        this.reconnectCallback = callback
    }

    override fun onReconnect() {
        super.onReconnect()
        // Runs after super.onReconnect, so the caller's callback sees the reconnect the superclass
        // has already handled.
        reconnectCallback?.invoke()
    }

    override fun hasSubscription() = callbacksMap.isNotEmpty()

    /**
     * Builds both the header that is sent and the value compared in canReconnect, so the two
     * always share one format.
     */
    private fun getAuthorizationHeaderValue(jwtToken: String?) = "$BEARER_VALUE $jwtToken"
}
