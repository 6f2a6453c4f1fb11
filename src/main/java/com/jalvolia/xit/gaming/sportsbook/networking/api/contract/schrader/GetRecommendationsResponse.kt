package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader

/**
 * What the search landing page recommends: the trending searches.
 */
data class GetRecommendationsResponse(
    val trendingSearches: List<String>?,
)
