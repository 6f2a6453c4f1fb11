package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout

/**
 * A news item about a player: its summary, text and date (ISO 8601).
 */
data class News(
    val playerId: String?,
    val summary: String?,
    val description: String?,
    val newsDate: String?,
)
