package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroupInfo
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.EventResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.EventResults
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.MarketResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.MarketResults

/**
 * hasData is derived from whether the wrapped collection is non-empty, and copy() recomputes it.
 */
sealed class SearchTabContent(
    val hasData: Boolean
) {
    /**
     * The content for the search results pertaining to Leagues.
     */
    data class LeagueSearchTabContent(
        val leagues: List<EventGroupInfo>,
    ) : SearchTabContent(
        hasData = leagues.isNotEmpty()
    )

    /**
     * The content for the search results pertaining to events and markets.
     */
    data class MarketSearchTabContent(
        val markets: Map<String, MarketsState>
    ) : SearchTabContent(
        hasData = markets.isNotEmpty()
    ) {
        companion object {
            /**
             * Builds the MarketSearchTabContent for markets for all leagues
             *
             * @param eventResults The Event Endpoint Response
             * @param secondaryTab The entity type the searches are being performed for
             * @param leagueNextCursor The updated next cursor for each league request
             * @param webSocketSubscriptionParameters The Websocket Subscription parameters to subscribe
             * to each group of EventBuckets
             */
            fun fromEventResults(
                eventResults: EventResults?,
                secondaryTab: SearchSecondaryTab?,
                leagueNextCursor: MutableMap<String, String?>,
                webSocketSubscriptionParameters: Map<String, List<WebSocketSubscriptionParameters>>,
            ): MarketSearchTabContent {
                // Results are keyed by section id. associateBy keeps only the last result per key,
                // so results sharing an event group id, or all lacking one, collapse into a single
                // entry. A null secondaryTab gives every result the same empty key.
                val eventResultsMap: Map<String, EventResult> =
                    eventResults?.results?.associateBy {
                        secondaryTab?.let { tab -> SearchSecondaryTab.getSectionId(tab, it.events?.eventGroupId) }.orEmpty()
                    }.orEmpty()

                // Convert each result into a MarketsState, recording the next cursor per section
                val newEventResultsMap: Map<String, MarketsState> =
                    eventResultsMap.mapValues { (key, event) ->
                        leagueNextCursor[key] = event.nextCursor
                        // Writes this section's cursor, possibly null, into the caller's
                        // leagueNextCursor. Sections missing from this response keep their old
                        // cursors. Subscription parameters are looked up by the same section id
                        // and default to an empty list.
                        MarketsState.fromMarketsResponse(
                            MarketsResponse.fromEventGroup(
                                event.events,
                                event.maintainSelections,
                                webSocketSubscriptionParameters[key].orEmpty()
                            )
                        )
                    }

                // Order follows the response order, because associateBy and mapValues keep
                // insertion order. A null or empty response gives content with hasData false.
                return MarketSearchTabContent(newEventResultsMap)
            }

            /**
             * Builds the MarketSearchTabContent for markets for all leagues
             *
             * @param marketResults The Market Endpoint Response
             * @param secondaryTab The entity type the searches are being performed for
             * @param leagueNextCursor The updated next cursor for each league request
             * @param webSocketSubscriptionParameters The Websocket Subscription parameters to subscribe
             * to each group of EventBuckets
             */
            fun fromMarketResults(
                marketResults: MarketResults?,
                secondaryTab: SearchSecondaryTab?,
                leagueNextCursor: MutableMap<String, String?>,
                webSocketSubscriptionParameters: Map<String, List<WebSocketSubscriptionParameters>>,
            ): MarketSearchTabContent {
                // This uses the same keying and collapse rules as fromEventResults, taken from the
                // markets' eventGroupId.
                val marketResultsMap: Map<String, MarketResult> =
                    marketResults?.results?.associateBy {
                        secondaryTab?.let { tab -> SearchSecondaryTab.getSectionId(tab, it.markets?.eventGroupId) }.orEmpty()
                    }.orEmpty()

                // Convert each result into a MarketsState, recording the next cursor per section
                val newMarketResultsMap: Map<String, MarketsState> =
                    marketResultsMap.mapValues { (key, market) ->
                        leagueNextCursor[key] = market.nextCursor
                        // As in fromEventResults, each section's cursor is written into
                        // leagueNextCursor before conversion.
                        MarketsState.fromMarketsResponse(
                            MarketsResponse.fromEventGroup(
                                market.markets,
                                market.maintainSelections,
                                webSocketSubscriptionParameters[key].orEmpty()
                            )
                        )
                    }

                // A null or empty response gives content with hasData false.
                return MarketSearchTabContent(newMarketResultsMap)
            }
        }
    }
}
