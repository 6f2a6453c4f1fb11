/*
 * Wraps at most one featured display group, which may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class FeaturedDisplayGroupResponse(
    val featuredDisplayGroup: FeaturedDisplayGroup?
)
