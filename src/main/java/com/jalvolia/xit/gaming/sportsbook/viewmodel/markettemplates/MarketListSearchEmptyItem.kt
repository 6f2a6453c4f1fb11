package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * A search inside a market list that found nothing; [title] is the searched text.
 */
data class MarketListSearchEmptyItem(
    override val id: String,
    val title: String? = null,
) : MarketListItem
