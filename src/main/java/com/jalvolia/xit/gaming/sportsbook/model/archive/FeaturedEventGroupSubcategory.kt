/*
 * Holds one featured subcategory of an event group, with its offers nested as a list of lists.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class FeaturedEventGroupSubcategory(
    val eventGroupId: String,
    val eventGroupName: String,
    val name: String,
    val subcategoryId: Long,
    val componentId: Long,
    val offers: List<List<Offer>>
)
