/*
 * An empty-state list row that carries a refresh callback and an optional title.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

data class MarketListEmptyItem(
    override val id: String,
    val isCondensed: Boolean,
    val onRefresh: () -> Unit,
    val title: String? = null
) : MarketListItem
