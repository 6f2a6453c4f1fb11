/*
 * Maps a market list item to its id, which serves as that item's key.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

private object FeaturedSectionKey : (MarketListItem) -> Any {
    override fun invoke(market: MarketListItem): Any = market.id
}
