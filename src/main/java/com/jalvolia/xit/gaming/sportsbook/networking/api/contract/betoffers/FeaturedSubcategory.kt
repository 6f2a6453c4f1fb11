/*
 * A featured subcategory with its event-group entries and events; only subcategoryId is non-null,
 * so either list may be absent.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class FeaturedSubcategory(
    val subcategoryName: String?,
    val subcategoryId: Int,
    val featuredEventGroupSubcategories: List<FeaturedEventGroupSubcategory>?,
    val events: List<ApiEvent>?
)
