/*
 * Declares Retrofit endpoints for one team, each keyed by an Int team id filled into the team_id
 * path segment and returning the call adapter's NetworkResult wrapper; futures and events parse as
 * TeamEventsResponse, props and micromarkets as TeamEventCategoriesResponse.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A team's odds: its futures, props, micromarkets and upcoming events.
 */
interface DugoutService {

    @GET("teams/{${TEAM_ID}}/futures")
    suspend fun getTeamFuturesWithErrorHandling(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamEventsResponse>

    @GET("teams/{${TEAM_ID}}/props")
    suspend fun getTeamPropsWithErrorHandling(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamEventCategoriesResponse>

    @GET("teams/{${TEAM_ID}}/micromarkets")
    suspend fun getTeamMicromarketsWithErrorHandling(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamEventCategoriesResponse>

    /**
     * The limit is sent as a query parameter, so teamId 42 and limit 5 request
     * teams/42/events?limit=5.
     */
    @GET("teams/{${TEAM_ID}}/events")
    suspend fun getTeamEventsWithErrorHandling(
        @Path(TEAM_ID) teamId: Int,
        @Query("limit") limit: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamEventsResponse>

    companion object {
        // Used by every path template and every @Path name here, so renaming it changes both sides
        // together.
        private const val TEAM_ID = "team_id"
    }
}
