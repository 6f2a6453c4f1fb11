package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Container for multiple featured display groups
 */
data class FeaturedDisplayGroupsResponse(
    /** Individual featured groups */
    val featuredDisplayGroups: List<FeaturedDisplayGroup>?,
    /** Total live events across all groups */
    val totalLiveEvents: Int?
)
