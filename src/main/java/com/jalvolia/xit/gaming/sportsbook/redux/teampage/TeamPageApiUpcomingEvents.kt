/*
 * Requests a team's events through the dugout service's error-handling call with a limit of one
 * and returns its NetworkResult unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService

internal suspend fun DugoutService.upcomingTeamEvents(
    teamId: Int,
): NetworkResult<TeamEventsResponse> = getTeamEventsWithErrorHandling(teamId, limit = 1)
