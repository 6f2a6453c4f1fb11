/*
 * Function object that returns a market's eventId, usable as a key when grouping or indexing
 * markets by event.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market

internal object MarketsByEventKey : (Market) -> String {
    override fun invoke(market: Market) = market.eventId
}
