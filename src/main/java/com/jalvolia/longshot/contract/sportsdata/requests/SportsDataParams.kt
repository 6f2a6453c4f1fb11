/*
 * Params payload for subscribe messages; entity selects the data kind, queryParams carries the
 * filters.
 */
package com.jalvolia.longshot.contract.sportsdata.requests

data class SportsDataParams(
    val clientMetadata: Map<String, String>?,
    val entity: String,
    val forwardedHeaders: Map<String, String>?,
    val jwt: String?,
    val queryParams: EventHttpParams,
    val siteName: String
): LongshotParams
