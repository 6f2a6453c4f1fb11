/*
 * A placeholder list row whose id puts the class name in front of itemId.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

data class LoadingSkeletonItem(
    val itemId: String,
    val componentId: Int
) : MarketListItem {
    override val id: String
        get() = "${this::class.java.simpleName}-$itemId"
}
