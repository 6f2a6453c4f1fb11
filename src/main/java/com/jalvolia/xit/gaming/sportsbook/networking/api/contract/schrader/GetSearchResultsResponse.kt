package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters

/**
 * The results of a search, one tab per sport (and "top" for the best matches).
 */
data class GetSearchResultsResponse(
    val searchId: String?,
    val tabs: List<SearchTabResults>?,
)

/**
 * One tab of search results: upcoming events, prop and outright markets, leagues, navigation
 * (leagues, players, teams) and links, with the live-update subscriptions of each section.
 */
data class SearchTabResults(
    val tabId: String,
    val tabName: String?,
    val eventResults: EventResults?,
    val propMarketResults: MarketResults?,
    val outrightMarketResults: MarketResults?,
    val leagueResults: NavigationResults?,
    val navigationResults: NavigationResults?,
    val linkResults: LinkResults?,
    val websocketSubscriptionPartials: Map<String, List<WebSocketSubscriptionParameters>>?,
)
