/*
 * Pairs a list of longshot events with a list of longshot markets in one immutable response value.
 */
package com.jalvolia.longshot.responseData

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotEvent
import com.jalvolia.longshot.contract.sportsdata.entities.LongshotMarket

data class SportsDataEvent(
    val events:  List<LongshotEvent>,
    val markets: List<LongshotMarket>
)
