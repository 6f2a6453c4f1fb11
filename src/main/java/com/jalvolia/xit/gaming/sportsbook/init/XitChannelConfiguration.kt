/*
 * Immutable channel settings: a required key, optional query, markets and league, and an
 * initial-data flag.
 */
package com.jalvolia.xit.gaming.sportsbook.init

data class XitChannelConfiguration(
    val queryString: String?,
    val includeMarkets: String?,
    val channelKey: String,
    val initialData: Boolean,
    val leagueId: String?,
)
