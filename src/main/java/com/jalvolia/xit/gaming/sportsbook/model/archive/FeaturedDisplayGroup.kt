/*
 * Holds a named display group with its live event count; its subcategory list may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class FeaturedDisplayGroup (
    val name : String,
    val displayGroupId : String,
    val featuredSubcategories : List<FeaturedSubcategory>? = null,
    val numLiveEvents : Long
)
