/*
 * Holds the score for one named interval of an event, with both teams' scores as strings and
 * optional live data.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * Data class compared by value; displayName is the only required field.
 */
data class Scorecard(
    val displayName: String,
    val intervalName: String?,
    val intervalNumber: Int?,
    val firstTeamScore: String?,
    val secondTeamScore: String?,
    val liveInfo: String?,
    val liveScoreData: com.jalvolia.longshot.contract.sportsdata.entities.LiveScoreData?
)
