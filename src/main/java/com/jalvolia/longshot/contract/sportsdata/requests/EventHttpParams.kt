/*
 * Holds the query parameters sent inside each subscribe message; Gson leaves null fields out of
 * the JSON.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

data class EventHttpParams(
    val includeMarkets: String?,
    val initialData: Boolean,
    val locale: String,
    val projection: String?,
    val query: String?,
    val leagueId: String? = null,
    val format: String? = null,
    val includeFilters: Boolean? = null,
    val inGameState: String? = null
)
