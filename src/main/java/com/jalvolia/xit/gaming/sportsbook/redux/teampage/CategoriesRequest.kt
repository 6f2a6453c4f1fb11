/*
 * Fetches a team's statistic categories from the scout service and returns the NetworkResult
 * unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamStatisticCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService

/**
 * A null teamId throws NullPointerException at the !! before any request is made.
 */
private suspend fun categoriesRequest(scout: ScoutService, teamId: Int?): NetworkResult<TeamStatisticCategoriesResponse> =
    scout.getTeamStatisticCategories(teamId!!)
