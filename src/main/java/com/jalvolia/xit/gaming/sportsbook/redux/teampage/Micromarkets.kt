/*
 * Fetches a team's micromarket event categories through the dugout service's
 * getTeamMicromarketsWithErrorHandling and returns that NetworkResult directly to the caller.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService

private suspend fun micromarkets(dugout: DugoutService, teamId: Int): NetworkResult<TeamEventCategoriesResponse> =
    dugout.getTeamMicromarketsWithErrorHandling(teamId)
