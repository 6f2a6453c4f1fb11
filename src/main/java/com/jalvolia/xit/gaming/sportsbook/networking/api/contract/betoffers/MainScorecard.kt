/*
 * Summarises one live scorecard with every field nullable: team scores stay as strings like
 * LiveScoreData's, intervalNumber is an integer, and sport-specific detail sits in the shared
 * LiveScoreData.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

import com.jalvolia.longshot.contract.sportsdata.entities.LiveScoreData

data class MainScorecard(
    val displayName: String?,
    val intervalName: String?,
    val intervalNumber: Int?,
    val firstTeamScore: String?,
    val secondTeamScore: String?,
    val liveInfo: String?,
    val liveScoreData: LiveScoreData?,
    val metadata: ScorecardMetadata?
)
