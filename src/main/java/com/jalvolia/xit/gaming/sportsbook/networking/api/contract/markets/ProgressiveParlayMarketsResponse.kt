/*
 * Carries one progressive parlay markets payload as flat lists of catalogue entities, alongside
 * subscription parameters given both keyed by string and as a plain list. It also holds an
 * optional error status, and default() returns an empty instance.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters

/**
 * Container for progressive parlay markets response.
 */
data class ProgressiveParlayMarketsResponse(
    val sports: List<Sport>?,
    val leagues: List<League>,
    val events: List<Event>,
    val markets: List<Market>,
    val selections: List<Selection>,
    val subcategories: List<Subcategory>,
    val maintainSelections: Boolean,
    val subscriptionPartials: Map<String, WebSocketSubscriptionParameters>?,
    val subscriptionPartialsList: List<WebSocketSubscriptionParameters>?,
    val errorStatus: ErrorStatus?
) {
    companion object {
        /**
         * Every list is set to an empty list, including the nullable sports. The nullable
         * subscription and error fields are left null, and maintainSelections is false.
         */
        fun default() = ProgressiveParlayMarketsResponse(
            sports = emptyList(),
            leagues = emptyList(),
            events = emptyList(),
            markets = emptyList(),
            selections = emptyList(),
            subcategories = emptyList(),
            maintainSelections = false,
            subscriptionPartials = null,
            subscriptionPartialsList = null,
            errorStatus = null
        )
    }
}
