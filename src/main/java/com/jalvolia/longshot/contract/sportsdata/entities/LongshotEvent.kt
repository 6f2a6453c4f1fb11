/*
 * Immutable record of one sporting event: its group, start time, two sides, status, scorecard,
 * parlay flag and tags.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * As a data class it compares by value; only teamName1 and teamName2 are required, and every other
 * field may be null.
 */
data class LongshotEvent(
    val displayGroupId: Int?,
    val eventGroupId: Int?,
    val eventGroupName: String?,
    val eventId: String?,
    val name: String?,
    val startDate: String?,
    val teamName1: String,
    val teamName2: String,
    val team1: com.jalvolia.longshot.contract.sportsdata.entities.Team?,
    val team2: com.jalvolia.longshot.contract.sportsdata.entities.Team?,
    val eventStatus: com.jalvolia.longshot.contract.sportsdata.entities.EventStatus?,
    val eventScorecard: com.jalvolia.longshot.contract.sportsdata.entities.EventScorecard?,
    val isSameGameParlayEligible: Boolean?,
    val tags: List<String>?
)
