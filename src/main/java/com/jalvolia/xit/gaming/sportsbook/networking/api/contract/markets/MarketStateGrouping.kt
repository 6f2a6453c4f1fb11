/*
 * Holds the event ids, plus optional market and kept selection ids, for one subcategory.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class MarketStateGrouping(
    val subcategoryId: Int,
    val eventIds: List<String>,
    val marketIds: List<String>?,
    val maintainedSelectionIds: List<String>?
)
