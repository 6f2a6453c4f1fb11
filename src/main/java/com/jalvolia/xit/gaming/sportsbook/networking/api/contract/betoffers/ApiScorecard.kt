/*
 * Holds a score snapshot for one interval, with both team scores kept as strings.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class ApiScorecard(
    val displayName: String?,
    val intervalName: String?,
    val intervalNumber: Int?,
    val firstTeamScore: String?,
    val secondTeamScore: String?,
    val liveInfo: String?
)
