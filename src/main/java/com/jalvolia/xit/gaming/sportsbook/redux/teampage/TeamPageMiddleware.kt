/*
 * Turns team page load actions into calls on ScoutService and DugoutService, then dispatches the
 * matching Loaded action back to the store. Every action goes to next before it is handled, so
 * handlers read the state as it stands after that action. Handlers that need the team read its IDs
 * from state and, if an ID is missing, dispatch the Loaded action with an error at once. Otherwise
 * they launch on the given scope and fold each call's value, HTTP error code or exception into one
 * Loaded action. A page load with no error chains into an odds load, which runs five calls at once
 * through loadOddsTab.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.LeagueSeason
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.News
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Statistic
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.StatisticCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadOdds
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadPage
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadStatCategory
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedNews
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedOdds
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedPage
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedRoster
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedStatCategory
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.LoadedStats
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction.OnResumed
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamSubcategoryDomain.FUTURES
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamSubcategoryDomain.MICROMARKETS
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamSubcategoryDomain.PROPS
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamSubcategoryDomain.UPCOMING
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Passed as the limit argument of getTeamNews, so the news request never asks for more than 50
 * items.
 */
private const val NEWS_LIMIT = 50

/**
 * All network work launches on scope, so cancelling scope also cancels any pending loads and the
 * Loaded dispatches they would make.
 */
fun createTeamPageApiMiddleware(scout: ScoutService, dugout: DugoutService, scope: CoroutineScope) =
    createMiddleware<TeamPageState> { store, next, action ->
        next(action)
        // Actions not listed here pass through with no side effects, including the Loaded results
        // these handlers dispatch, so those dispatches do not trigger further handling.
        when (action) {
            is TeamPageAction.OnResumed -> handleOnResumedAction(store, action)
            is TeamPageAction.LoadPage -> handleLoadPageAction(scope, scout, store, action)
            is TeamPageAction.LoadOdds -> handleLoadOddsAction(scope, scout, dugout, store, action)
            is TeamPageAction.LoadRoster -> handleLoadRosterAction(scope, scout, store)
            is TeamPageAction.LoadStats -> handleLoadStatsAction(scope, scout, store)
            is TeamPageAction.LoadStatCategory -> handleLoadStatCategoryAction(scope, scout, store, action)
            is TeamPageAction.LoadNews -> handleLoadNewsAction(scope, scout, store)
        }
        // The middleware returns the action it was given, unchanged.
        action
    }

/**
 * Reloads only while no team is in state, so resuming after a successful load does not fetch
 * again. The team ID comes from state, not from the action.
 */
private fun handleOnResumedAction(store: Store<TeamPageState>, action: OnResumed) {
    store.state.run {
        if (team == null) {
            store.dispatch(LoadPage(teamId))
        }
    }
}

private fun handleLoadPageAction(scope: CoroutineScope, scout: ScoutService, store: Store<TeamPageState>, action: LoadPage) {
    scope.launch {
        var teamResponse: Team? = null
        var leaguesResponse: League? = null
        var errorCaught: Throwable? = null

        // The response carries one of three outcomes, a value, an HTTP error code or an exception,
        // which the lines below turn into team, league and error.
        val response = scout.getTeamInformation(action.teamId)
        if (response.isSuccess) {
            val value = response.value
            teamResponse = value.team
            leaguesResponse = value.league
        }
        // The exception check runs after the HTTP check, so if both were reported the exception is
        // the error that gets dispatched.
        response.httpErrorOrNull()?.let { errorCaught = Exception("Network error with code: $it") }
        response.exceptionOrNull()?.let { errorCaught = it }
        // Dispatched on failure too, with team and league left null, so the reducer always gets
        // one result for each page load.
        store.dispatch(LoadedPage(error = errorCaught, team = teamResponse, league = leaguesResponse))

        // Load odds data as part of the load page process
        if (errorCaught == null) {
            // Runs only when no error was caught. If the response had no team, the ID here is null
            // and the odds handler falls back to the team in state.
            store.dispatch(LoadOdds(teamResponse?.teamId))
        }
    }
}

private fun handleLoadOddsAction(scope: CoroutineScope, scout: ScoutService, dugout: DugoutService, store: Store<TeamPageState>, action: LoadOdds) {
    // Prefer the team ID carried by the action, falling back to the loaded team
    val teamId = action.teamId ?: store.state.team?.teamId

    // Without an ID the odds error is dispatched at once and no coroutine is launched.
    if (teamId == null) {
        store.dispatch(LoadedOdds(Exception("Failed to find team ID when loading odds")))
    } else {
        scope.launch {
            val callsResults = loadOddsTab(teamId, dugout, scout)
            // A single failed call out of the five marks the whole odds load as failed, while the
            // data from calls that succeeded is still dispatched with the error.
            val errorCaught = if (callsResults.errorCount > 0) {
                Exception("Failed to fetch team page odds data.")
            } else {
                null
            }

            store.dispatch(
                LoadedOdds(
                    error = errorCaught,
                    oddsTabLoadedData = callsResults.oddsData,
                    playersToTrackEmptySectionFor = callsResults.playersData
                )
            )
        }
    }
}

private fun handleLoadRosterAction(scope: CoroutineScope, scout: ScoutService, store: Store<TeamPageState>) {
    val sportId = store.state.team?.sportId
    val leagueId = store.state.team?.leagueId
    val teamId = store.state.team?.teamId

    // All three IDs are needed by getTeamPlayers, so a team in state with any of them null still
    // ends in the roster error.
    if (sportId == null || leagueId == null || teamId == null) {
        store.dispatch(LoadedRoster(Exception("Failed to find IDs when loading roster.")))
    } else {
        scope.launch {
            var featuredPlayersResponse: List<Player> = emptyList()
            var nonFeaturedPlayersResponse: List<Player> = emptyList()
            var errorCaught: Throwable? = null

            // Get the roster
            val response = scout.getTeamPlayers(sportId, leagueId, teamId)
            if (response.isSuccess) {
                val value = response.value
                // Filter the response object for two lists
                featuredPlayersResponse = value.players?.filter { it.featured == true } ?: emptyList()
                // Using != true sends players whose featured flag is null or false to this list,
                // so each player lands in exactly one of the two lists.
                nonFeaturedPlayersResponse = value.players?.filter { it.featured != true } ?: emptyList()
            }
            response.httpErrorOrNull()?.let { errorCaught = Exception("Network error with code: $it") }
            response.exceptionOrNull()?.let { errorCaught = it }

            // Dispatch events
            store.dispatch(
                LoadedRoster(
                    error = errorCaught,
                    featuredPlayersResponse = featuredPlayersResponse,
                    nonFeaturedPlayersResponse = nonFeaturedPlayersResponse
                )
            )
        }
    }
}

private fun handleLoadStatsAction(scope: CoroutineScope, scout: ScoutService, store: Store<TeamPageState>) {
    val teamId = store.state.team?.teamId

    if (teamId == null) {
        store.dispatch(LoadedStats(Exception("Failed to find a team ID when loading stats.")))
    } else {
        scope.launch {
            var statCategoriesResponse: List<StatisticCategory> = emptyList()
            var leagueSeasonsResponse: List<LeagueSeason> = emptyList()
            var statisticsResponse: List<Statistic> = emptyList()
            // These IDs stay -1 when the statistics call fails or leaves out the category or
            // season, and they are dispatched that way.
            var firstSelectedStatCategoryId = -1
            var firstSelectedLeagueSeasonId = -1
            var errorCount = 0

            val categoriesRequest = async { scout.getTeamStatisticCategories(teamId) }
            val statisticsRequest = async { scout.getTeamStatistics(teamId) }
            val calls = listOf(categoriesRequest, statisticsRequest)
            // Both requests run at the same time. awaitAll suspends until both finish, so the
            // getCompleted calls below return without waiting.
            calls.awaitAll()

            val categoriesResponse = categoriesRequest.getCompleted()
            if (categoriesResponse.isSuccess) {
                val value = categoriesResponse.value
                leagueSeasonsResponse = value.leagueSeasons ?: emptyList()
                statCategoriesResponse = value.statisticCategories ?: emptyList()
            }
            // Each call can add one for an HTTP error and one for an exception, so it adds nothing
            // when it succeeds.
            categoriesResponse.httpErrorOrNull()?.let { errorCount++ }
            categoriesResponse.exceptionOrNull()?.let { errorCount++ }

            val statisticsResult = statisticsRequest.getCompleted()
            if (statisticsResult.isSuccess) {
                val value = statisticsResult.value
                statisticsResponse = value.teamStatistics ?: emptyList()
                firstSelectedStatCategoryId = value.statisticCategory?.statisticCategoryId ?: -1
                firstSelectedLeagueSeasonId = value.leagueSeason?.leagueSeasonId ?: -1
            }
            statisticsResult.httpErrorOrNull()?.let { errorCount++ }
            statisticsResult.exceptionOrNull()?.let { errorCount++ }

            // With two calls, both failing with an HTTP error gives errorCount 2, which is at
            // least calls.size, so an error is set. If only one fails, the count is 1 and the
            // partial data is dispatched with no error.
            val errorCaught = if (errorCount >= calls.size) {
                // Only count an error if all calls failed
                Exception("Failed to fetch team page stats data.")
            } else {
                null
            }

            store.dispatch(
                LoadedStats(
                    error = errorCaught,
                    statisticCategories = statCategoriesResponse,
                    leagueSeasons = leagueSeasonsResponse,
                    teamStatistics = statisticsResponse,
                    statCategoryId = firstSelectedStatCategoryId,
                    leagueSeasonId = firstSelectedLeagueSeasonId,
                )
            )
        }
    }
}

/**
 * Fetches statistics for the category and season carried by the action. On failure an empty list
 * is dispatched together with the error.
 */
private fun handleLoadStatCategoryAction(scope: CoroutineScope, scout: ScoutService, store: Store<TeamPageState>, action: LoadStatCategory) {
    val teamId = store.state.team?.teamId

    if (teamId == null) {
        store.dispatch(LoadedStatCategory(Exception("Failed to find a team ID when loading stats.")))
    } else {
        scope.launch {
            var errorCaught: Throwable? = null
            var statisticsResponse: List<Statistic> = emptyList()

            // Uses the same statistics endpoint as the stats load, here narrowed by
            // action.categoryId and action.seasonId.
            val response = scout.getTeamStatistics(teamId, action.categoryId, action.seasonId)
            if (response.isSuccess) {
                statisticsResponse = response.value.teamStatistics ?: emptyList()
            }
            response.httpErrorOrNull()?.let { errorCaught = Exception("Network error with code: $it") }
            response.exceptionOrNull()?.let { errorCaught = it }

            // Dispatch events
            store.dispatch(LoadedStatCategory(error = errorCaught, statisticsResponse))
        }
    }
}

private fun handleLoadNewsAction(scope: CoroutineScope, scout: ScoutService, store: Store<TeamPageState>) {
    val teamId = store.state.team?.teamId

    if (teamId == null) {
        store.dispatch(LoadedNews(Exception("Failed to find a team ID when loading news.")))
    } else {
        scope.launch {
            var errorCaught: Throwable? = null
            var newsResponse: List<News> = emptyList()

            val response = scout.getTeamNews(teamId, NEWS_LIMIT)
            if (response.isSuccess) {
                // Only the playerNews field of the response is kept. A null field becomes an empty
                // list.
                newsResponse = response.value.playerNews ?: emptyList()
            }
            response.httpErrorOrNull()?.let { errorCaught = Exception("Network error with code: $it") }
            response.exceptionOrNull()?.let { errorCaught = it }

            // Dispatch events
            store.dispatch(LoadedNews(error = errorCaught, newsResponse))
        }
    }
}

// Runs all odds tab calls concurrently and collects their results and error count
private suspend fun loadOddsTab(
    teamId: Int,
    dugout: DugoutService,
    scout: ScoutService,
): OddsTabCallsResult = coroutineScope {
    // A subcategory gets a key only when its call succeeds, so a missing key means that call did
    // not return a value.
    val optimisticData = mutableMapOf<TeamSubcategoryDomain, Any>()
    var optimisticPlayersData: List<Player> = emptyList()
    var errorCount = 0

    // All calls running asynchronously
    val micromarkets = async { dugout.getTeamMicromarketsWithErrorHandling(teamId) }
    val props = async { dugout.getTeamPropsWithErrorHandling(teamId) }
    // Asks for at most one event for the upcoming section.
    val upcoming = async { dugout.getTeamEventsWithErrorHandling(teamId, limit = 1) }
    val futures = async { dugout.getTeamFuturesWithErrorHandling(teamId) }
    val featured = async { scout.getTeamFeaturedPlayers(teamId) }
    // The order of this list does not matter. coroutineScope also keeps the function from
    // returning until every child has finished.
    listOf(props, futures, featured, upcoming, micromarkets).awaitAll()

    val micromarketsResponse = micromarkets.getCompleted()
    if (micromarketsResponse.isSuccess) {
        optimisticData[MICROMARKETS] = parseTeamEventResponse(micromarketsResponse.value)
    }
    micromarketsResponse.httpErrorOrNull()?.let { errorCount++ }
    micromarketsResponse.exceptionOrNull()?.let { errorCount++ }

    val propsResponse = props.getCompleted()
    if (propsResponse.isSuccess) {
        optimisticData[PROPS] = parseTeamPropsResponse(propsResponse.value)
    }
    propsResponse.httpErrorOrNull()?.let { errorCount++ }
    propsResponse.exceptionOrNull()?.let { errorCount++ }

    val upcomingResponse = upcoming.getCompleted()
    if (upcomingResponse.isSuccess) {
        // Upcoming and futures responses are parsed the same way, into event groups.
        optimisticData[UPCOMING] = parseTeamEventGroupResponse(upcomingResponse.value)
    }
    upcomingResponse.httpErrorOrNull()?.let { errorCount++ }
    upcomingResponse.exceptionOrNull()?.let { errorCount++ }

    val futuresResponse = futures.getCompleted()
    if (futuresResponse.isSuccess) {
        optimisticData[FUTURES] = parseTeamEventGroupResponse(futuresResponse.value)
    }
    futuresResponse.httpErrorOrNull()?.let { errorCount++ }
    futuresResponse.exceptionOrNull()?.let { errorCount++ }

    val featuredResponse = featured.getCompleted()
    if (featuredResponse.isSuccess) {
        optimisticPlayersData = featuredResponse.value.players ?: emptyList()
    }
    featuredResponse.httpErrorOrNull()?.let { errorCount++ }
    featuredResponse.exceptionOrNull()?.let { errorCount++ }

    // errorCount ranges from 0 to 10, because each of the five calls can add at most two: one for
    // an HTTP error and one for an exception.
    OddsTabCallsResult(optimisticData, optimisticPlayersData, errorCount)
}
