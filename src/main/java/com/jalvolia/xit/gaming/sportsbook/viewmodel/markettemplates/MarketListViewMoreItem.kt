package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * The footer of a market list that loads or opens more of [entity] (events, markets, leagues).
 */
data class MarketListViewMoreItem(
    override val id: String,
    val isLoading: Boolean,
    val onViewMoreClicked: () -> Unit,
    val entity: String? = null,
    val includeHorizontalPadding: Boolean = true,
) : MarketListItem
