package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * A failed load inside a market list; a condensed item takes one row, a full one the error state.
 */
data class MarketListErrorItem(
    override val id: String,
    val isCondensed: Boolean,
    val onRefresh: () -> Unit,
) : MarketListItem
