package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * The heading of a group of markets (a subcategory) that a tap expands or collapses.
 */
data class MarketListExpandableHeaderItem(
    override val id: String,
    val name: String,
    val isExpanded: Boolean,
    val onExpanded: () -> Unit,
) : MarketListItem
