/*
 * One event group within a featured subcategory; only eventGroupId is non-null, and its offers
 * arrive as a list of offer lists.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class FeaturedEventGroupSubcategory(
    val eventGroupId: String,
    val eventGroupName: String?,
    val name: String?,
    val subcategoryId: Int?,
    val componentId: Int?,
    val offers: List<List<ApiOffer>>?
)
