package com.jalvolia.longshot.responseData

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket

/**
 * Data class representing an update for markets that have additions, modifications, and deletions.  This model differs from [NewEventUpdate] in that
 * it holds lists of [LongshotMarket] and removed market ids.
 */

data class NewMarketUpdate(
    val add: List<LongshotMarket>,
    val change: List<LongshotMarket>,
    val remove: List<String>
)
