/*
 * Contract for paging bets with status filters, ordering and optional date bounds, returning a
 * Result rather than throwing. It also offers hooks for pushed bets-page updates and reconnect
 * notifications.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.websocket

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsPage
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetsRequest
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.InitializeBetsPageResponse
import java.util.Date

interface IBetsService {

    /**
     * The parameter is nullable, so null is an accepted argument.
     */
    fun setUpdateCallback(updateCallback: ((InitializeBetsPageResponse) -> Unit)?)

    fun setReconnectCallback(reconnectCallback: () -> Unit)

    /**
     * With only count and skip given, all statuses are requested, ordered by placement date
     * descending, with no dates passed.
     */
    suspend fun requestBets(
        count: Int,
        skip: Int,
        onlyLive: Boolean = false,
        cashOut: Boolean = false,
        status: BetsRequest.FilterStatus = BetsRequest.FilterStatus.All,
        orderBy: BetsRequest.OrderBy = BetsRequest.OrderBy.PlacementDate,
        orderDirection: BetsRequest.OrderDirection = BetsRequest.OrderDirection.DESC,
        fromDate: Date? = null,
        toDate: Date? = null
    ): Result<BetsPage>

}
