/*
 * Fetches a team's featured players from the scout service, passing the team id straight through
 * and returning its NetworkResult as is.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamFeaturedPlayersResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService

private suspend fun featured(scout: ScoutService, teamId: Int): NetworkResult<TeamFeaturedPlayersResponse> =
    scout.getTeamFeaturedPlayers(teamId)
