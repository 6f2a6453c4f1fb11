/*
 * Describes a featured group where only displayGroupId is required; name, subcategories and
 * live-event count may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class FeaturedDisplayGroup(
    val name: String?,
    val displayGroupId: String,
    val featuredSubcategories: List<FeaturedSubcategory>?,
    val numLiveEvents: Int?
)
