/*
 * Maps a market list item to its id through a reusable function object.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.MarketListItem

private object SportEntityMarketSectionId : (MarketListItem) -> Any {
  override fun invoke(item: MarketListItem) = item.id
}
