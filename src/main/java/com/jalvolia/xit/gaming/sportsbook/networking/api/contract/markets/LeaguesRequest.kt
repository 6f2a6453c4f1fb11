/*
 * Bundles a required league id with optional numeric category, subcategory, conference,
 * ranking-or-seed and region values.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class LeaguesRequest(
    val leagueId: String,
    val categoryId: Int?,
    val subcategoryId: Int?,
    val conferenceId: Int?,
    val rankingOrSeed: Int?,
    val regionId: Int?,
)
