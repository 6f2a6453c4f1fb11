/*
 * Carries an event's live state, clock time and home and away scores, with scores held as strings;
 * every field is nullable.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

data class EventStatus(
    val state: String?,
    val isClockDisabled: Boolean?,
    val period: String?,
    val minute: Int?,
    val second: Int?,
    val isClockRunning: Boolean?,
    val homeTeamScore: String?,
    val awayTeamScore: String?,
    val liveInfo: String?
)
