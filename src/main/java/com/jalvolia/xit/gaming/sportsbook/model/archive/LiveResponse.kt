/*
 * Carries optional featured display groups together with a required count of total live events.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class LiveResponse(
    val featuredDisplayGroups: List<FeaturedDisplayGroup>? = null,
    val totalLiveEvents:Long
)
