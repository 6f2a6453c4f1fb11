/*
 * Pairs a subcategory name and id with optional event-group subcategories and events, both
 * defaulting to null.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class FeaturedSubcategory(
    val subcategoryName: String,
    val subcategoryId: Long,
    val featuredEventGroupSubcategories: List<FeaturedEventGroupSubcategory>? = null,
    val events: List<Event>? = null
)
