/*
 * Fetches a team's futures through the dugout service's getTeamFuturesWithErrorHandling and hands
 * back the resulting NetworkResult without further processing.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService

private suspend fun futures(dugout: DugoutService, teamId: Int): NetworkResult<TeamEventsResponse> =
    dugout.getTeamFuturesWithErrorHandling(teamId)
