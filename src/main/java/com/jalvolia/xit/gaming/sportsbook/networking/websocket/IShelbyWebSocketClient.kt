/*
 * JSON-RPC websocket client contract for bets, extending IJsonRpcWebSocketClient. betsPageRequest
 * suspends for a single response, while initializeBetsPage and cashOutOperations return flows that
 * can deliver many responses. unsubscribe, unsubscribeById and hasSubscription manage those
 * subscriptions, and setReconnectCallback registers a hook for reconnects.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.websocket

import com.jalvolia.xit.gaming.core.websocket.IJsonRpcWebSocketClient
import com.jalvolia.xit.gaming.core.websocket.JsonRpcResponseBase
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.CashOutOperationsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageResponse
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface IShelbyWebSocketClient: IJsonRpcWebSocketClient {

    /**
     * Uses the same defaults as IBetsService.requestBets, except the live filter is named live
     * here.
     */
    suspend fun betsPageRequest(
        count: Int,
        skip: Int,
        live: Boolean = false,
        cashOut: Boolean = false,
        status: BetsRequest.FilterStatus = BetsRequest.FilterStatus.All,
        orderBy: BetsRequest.OrderBy = BetsRequest.OrderBy.PlacementDate,
        orderDirection: BetsRequest.OrderDirection = BetsRequest.OrderDirection.DESC,
        fromDate: Date? = null,
        toDate: Date? = null
    ) : JsonRpcResponseBase<BetsPage>

    /**
     * Not suspending: it returns a Flow at once. By default it asks for cash-out information and
     * for pulling cash-out operations, which betsPageRequest has no parameters for.
     */
    fun initializeBetsPage(
        count: Int,
        live: Boolean = false,
        cashOut: Boolean = false,
        cashOutInformations: Boolean = true,
        pullCashOutOperations: Boolean = true,
        status: BetsRequest.FilterStatus = BetsRequest.FilterStatus.All,
        orderBy: BetsRequest.OrderBy = BetsRequest.OrderBy.PlacementDate,
        orderDirection: BetsRequest.OrderDirection = BetsRequest.OrderDirection.DESC,
        fromDate: Date? = null,
        toDate: Date? = null
    ): Flow<JsonRpcResponseBase<InitializeBetsPageResponse>>

    fun cashOutOperations(initial: Boolean): Flow<JsonRpcResponseBase<CashOutOperationsResponse>>

    suspend fun unsubscribe()

    /**
     * Targets one subscription by its JSON-RPC id string, unlike unsubscribe, which takes no id.
     */
    suspend fun unsubscribeById(jsonRpcId: String)

    fun hasSubscription(): Boolean

    fun setReconnectCallback(callback: () -> Unit)

}
