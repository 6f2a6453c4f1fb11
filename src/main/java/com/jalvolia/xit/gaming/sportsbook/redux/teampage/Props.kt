/*
 * Fetches a team's prop event categories through the dugout service's
 * getTeamPropsWithErrorHandling and returns that NetworkResult to the caller.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService

private suspend fun props(dugout: DugoutService, teamId: Int): NetworkResult<TeamEventCategoriesResponse> =
    dugout.getTeamPropsWithErrorHandling(teamId)
