/*
 * Wraps the list of MarketListItem entries shown in an expandable market list.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

data class ExpandableMarketListViewModel(val marketListItem: List<MarketListItem>)
