/*
 * Market list item whose id prefixes itemId with this class's simple name and a hyphen.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

data class PreLoadingSkeletonItem(
    val itemId: String,
    val componentId: Int
) : MarketListItem {
    override val id: String
        get() = this::class.java.simpleName + "-" + itemId
}
