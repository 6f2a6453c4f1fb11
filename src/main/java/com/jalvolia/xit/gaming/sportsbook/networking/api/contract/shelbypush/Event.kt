/*
 * Describes one event with its identifiers, start date, type, team names, live state, score and
 * tags.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

import java.util.Date

/**
 * Only eventId, sportId, eventType, eventDisplayName, isTeamSwap and homeTeamName are required;
 * the other fields may be null.
 */
data class Event(
    val eventId: String,
    val sportId: Int,
    val leagueId: String?,
    val eventStartDate: Date?,
    val eventType: EventType,
    val eventDisplayName: String,
    val isTeamSwap: Boolean,
    val homeTeamName: String,
    val awayTeamName: String?,
    val status: EventStatus?,
    val isLive: Boolean?,
    val gameScore: GameScore?,
    val liveGameState: LiveGameState?,
    val tags: List<String>?
)
