/*
 * Declares Retrofit endpoints for team and player data keyed by sport, league and team ids filled
 * into path segments from the companion constants, each returning its own response type inside the
 * call adapter's NetworkResult. Ids are Int in most calls, but getTeamPlayers takes the sport and
 * league ids as strings.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.service

import com.jalvolia.networking.calladapter.NetworkResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamByLeagueResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamFeaturedPlayersResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamNewsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamPlayersResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamStatisticCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamStatisticsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Teams and players: a league's teams, a team's information, players, news and statistics.
 */
interface ScoutService {

    /**
     * includePlayers is always sent, as true or false, so sport 1, league 2 and false request
     * sports/1/leagues/2/teams?includePlayers=false.
     */
    @GET("sports/{${SPORT_ID}}/leagues/{${LEAGUE_ID}}/teams")
    suspend fun getTeamsByLeague(
        @Path(SPORT_ID) sportId: Int,
        @Path(LEAGUE_ID) leagueId: Int,
        @Query("includePlayers") includePlayers: Boolean,
    ): NetworkResult<@JvmSuppressWildcards TeamByLeagueResponse>

    @GET("teams/{${TEAM_ID}}")
    suspend fun getTeamInformation(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamResponse>

    @GET("teams/{${TEAM_ID}}/players/featured")
    suspend fun getTeamFeaturedPlayers(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamFeaturedPlayersResponse>

    /**
     * Same ids as getTeamsByLeague but typed String; Retrofit writes either into the path the same
     * way.
     */
    @GET("sports/{${SPORT_ID}}/leagues/{${LEAGUE_ID}}/teams/{${TEAM_ID}}/players")
    suspend fun getTeamPlayers(
        @Path(SPORT_ID) sportId: String,
        @Path(LEAGUE_ID) leagueId: String,
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamPlayersResponse>

    @GET("teams/{${TEAM_ID}}/news")
    suspend fun getTeamNews(
        @Path(TEAM_ID) teamId: Int,
        @Query("limit") limit: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamNewsResponse>

    @GET("teams/{${TEAM_ID}}/statistics/categories")
    suspend fun getTeamStatisticCategories(
        @Path(TEAM_ID) teamId: Int,
    ): NetworkResult<@JvmSuppressWildcards TeamStatisticCategoriesResponse>

    /**
     * Both filters default to null, and Retrofit drops null query values, so getTeamStatistics(7)
     * requests plain teams/7/statistics and each filter is added only when given.
     */
    @GET("teams/{${TEAM_ID}}/statistics")
    suspend fun getTeamStatistics(
        @Path(TEAM_ID) teamId: Int,
        @Query("statisticCategoryId") categoryId: Int? = null,
        @Query("leagueSeasonId") seasonId: Int? = null,
    ): NetworkResult<@JvmSuppressWildcards TeamStatisticsResponse>

    companion object {
        private const val SPORT_ID = "sport_id"
        private const val LEAGUE_ID = "league_id"
        private const val TEAM_ID = "team_id"
    }
}
