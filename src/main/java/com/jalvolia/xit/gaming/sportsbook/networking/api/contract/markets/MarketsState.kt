/*
 * Holds one snapshot of sports, leagues, events, markets, selections, categories and
 * subcategories, with optional websocket subscription parameters and groupings. The companion
 * builders all start from default(), so fields they leave unset stay empty or null. A raw response
 * goes through MarketsStateUtil's combine step, while a parlay response is copied field by field.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil

data class MarketsState(
    val sports: List<Sport>,
    val leagues: List<League>,
    val events: List<Event>,
    val markets: List<Market>,
    val selections: List<Selection>,
    val categories: List<Category>,
    val subcategories: List<Subcategory>,
    val subscriptionPartials: Map<String, WebSocketSubscriptionParameters>? = null,
    val subscriptionPartialsSet: Set<WebSocketSubscriptionParameters>? = null,
    val groupings: List<MarketStateGrouping>? = null
) {
    companion object {
        /**
         * Unlike the constructor defaults, subscriptionPartials starts as an empty map rather than
         * null.
         */
        fun default() = MarketsState(
            sports = emptyList(),
            leagues = emptyList(),
            events = emptyList(),
            markets = emptyList(),
            selections = emptyList(),
            categories = emptyList(),
            subcategories = emptyList(),
            subscriptionPartials = emptyMap(),
            subscriptionPartialsSet = null,
            groupings = null
        )

        /**
         * Merges the single response into an empty state, so the result carries only that
         * response's data.
         */
        fun fromMarketsResponse(response: MarketsResponse): MarketsState {
            return MarketsStateUtil.combineMarketResponses(
                default(),
                MarketsActions.CombineMarketResponses(listOf(response))
            )
        }

        /**
         * Only sports is null-checked here; categories, groupings and the subscription set keep
         * their values from default().
         */
        fun ProgressiveParlayMarketsResponse.toMarketsState(): MarketsState {
            return default().copy(
                sports = sports ?: emptyList(),
                leagues = leagues,
                events = events,
                markets = markets,
                selections = selections,
                subcategories = subcategories,
                subscriptionPartials = subscriptionPartials
            )
        }
    }
}
