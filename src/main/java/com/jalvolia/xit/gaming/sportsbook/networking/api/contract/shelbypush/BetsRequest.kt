/*
 * Query for fetching bets that combines optional paging, filtering and ordering, where any part
 * may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class BetsRequest(
    val pagination: Pagination?,
    val filter: Filter?,
    val orderCriteria: OrderCriteria?,
) {
    /**
     * skip defaults to 0, but fromDate and toDate have no default and must be passed, even as
     * null, and they are strings rather than Date.
     */
    data class Pagination(
        val count: Int,
        val skip: Int = 0,
        val fromDate: String?,
        val toDate: String?
    )

    /**
     * Each criterion is nullable.
     */
    data class Filter(val status: FilterStatus?, val live: Boolean?, val cashOut: Boolean?)

    enum class FilterStatus {
        All,
        Open,
        Lost,
        Won,
        Settled
    }

    data class OrderCriteria(
        val orderBy: OrderBy?,
        val direction: OrderDirection?
    )

    enum class OrderBy {
        PlacementDate,
        EventStartDate,
        SettlementDate,
        Returns,
        Odds
    }

    enum class OrderDirection {
        ASC,
        DESC
    }
}
