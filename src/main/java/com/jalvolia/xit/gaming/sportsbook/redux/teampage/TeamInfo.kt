/*
 * Fetches team information from the scout service, reading the team id from the store's current
 * TeamPageState at the moment of the call.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.redux.Store
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService

private suspend fun teamInfo(scout: ScoutService, store: Store<TeamPageState>): NetworkResult<TeamResponse> =
    scout.getTeamInformation(teamId = store.state.teamId)
