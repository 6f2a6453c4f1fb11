/*
 * Carries player news items, players in a String-keyed map, a total count and a source string.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

data class TeamNewsResponse(
    val playersById: Map<String, Player>?,
    val playerNews: List<News>?,
    val total: Int?,
    val source: String?
)
