/*
 * Holds one event's market counts, status, optional score, live clock state and tags, keyed by id.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

import java.util.Date

/**
 * Data-class equality and copy cover all eleven properties, including the nullable date, score,
 * state and tags.
 */
data class EventUpdateData(
    val id: String,
    val totalMarketsCount: Int,
    val marketLinesCount: Int,
    val totalActiveMarketsCount: Int,
    val startEventDate: Date?,
    val status: EventStatus,
    val score: GameScore?,
    val isLive: Boolean,
    val isSuspended: Boolean,
    val liveGameState: LiveGameState?,
    val tags: List<String>?,
)
