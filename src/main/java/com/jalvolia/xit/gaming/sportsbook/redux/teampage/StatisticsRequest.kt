/*
 * Requests a team's statistics from the scout service, passing category and season ids through as
 * given, even when null.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamStatisticsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService

/**
 * teamId must be non-null, or the !! throws before the request.
 */
private suspend fun statisticsRequest(
    scout: ScoutService,
    teamId: Int?,
    categoryId: Int?,
    seasonId: Int?
): NetworkResult<TeamStatisticsResponse> = scout.getTeamStatistics(teamId!!, categoryId, seasonId)
