/*
 * Turns team-page actions into network side effects. After passing each action on, the middleware
 * reads TeamPageState, launches coroutines in the supplied scope that call ScoutService and
 * DugoutService, and reports each outcome by dispatching a matching Loaded action that carries an
 * error or the parsed data. Tab selection, tab refresh and resume are turned into the per-tab Load
 * actions, so every fetch goes through the same handlers. The per-tab handlers take the team from
 * state, so LoadPage must have stored it first, and LoadPage itself dispatches LoadOdds once it
 * succeeds. Several handlers run requests concurrently and wait for all of them before dispatching
 * one combined result.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.LeagueSeason
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.News
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Statistic
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.StatisticCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.DugoutService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Passed as the limit argument of getTeamNews, so at most this many news items are requested per
 * load.
 */
private const val NEWS_LIMIT = 50
/**
 * Eight minutes, which is 480,000 ms. A resume after a longer background period reloads the whole
 * page instead of only the current tab.
 */
private val RELOAD_LONG_DURATION = TimeUnit.MINUTES.toMillis(8)

@Suppress("CyclomaticComplexMethod")
fun createTeamPageApiMiddleware(
    scout: ScoutService,
    dugout: DugoutService,
    playerImageProvider: PlayerImageProvider,
    leagueMetadataRepository: LeagueMetadataRepository,
    scope: CoroutineScope,
): (Store<TeamPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
  // The action is forwarded with next before any branch runs, so the handlers read store.state
  // only after the rest of the chain has processed the action.
  return createMiddleware { store: Store<TeamPageState>, next: (Action) -> Unit, action: Action ->
    next(action)

    // Only the first matching branch runs. Actions not listed here only pass through.
    when {
      action is TeamPageAction.OnResumed -> handleOnResumedAction(store)
      action is TeamPageAction.LoadPage -> handleLoadPageAction(scope, scout, leagueMetadataRepository, playerImageProvider, store)
      action is TeamPageAction.LoadOdds -> handleLoadOddsAction(scope, scout, dugout, playerImageProvider, store)
      action is TeamPageAction.LoadRoster -> handleLoadRosterAction(scope, scout, store)
      action is TeamPageAction.LoadStats -> handleLoadStatsAction(scope, scout, store)
      action is TeamPageAction.LoadStatCategory -> handleLoadStatCategoryAction(scope, scout, store, action)
      // Pairs the newly chosen category with the season already in state. The branch below does
      // the reverse, so both selections go through the single LoadStatCategory handler.
      action is TeamPageAction.SelectStatCategory -> store.dispatch(TeamPageAction.LoadStatCategory(action.selectedCategoryId, store.state.selectedStatSeasonId))
      action is TeamPageAction.SelectStatSeason -> store.dispatch(TeamPageAction.LoadStatCategory(store.state.selectedStatCategoryId, action.selectedSeasonId))
      action is TeamPageAction.LoadNews -> handleLoadNewsAction(scope, scout, store)
      // Both tab actions map each known tab to its Load action in the same way. Any other tab
      // value dispatches nothing.
      action is TeamPageAction.SelectTab -> {
        when (action.tab) {
          TeamPageTab.TeamOdds -> store.dispatch(TeamPageAction.LoadOdds())
          TeamPageTab.Roster -> store.dispatch(TeamPageAction.LoadRoster())
          TeamPageTab.Stats -> store.dispatch(TeamPageAction.LoadStats())
          TeamPageTab.News -> store.dispatch(TeamPageAction.LoadNews())
          else -> Unit
        }
      }
      action is TeamPageAction.RefreshTab -> {
        when (action.tab) {
          TeamPageTab.TeamOdds -> store.dispatch(TeamPageAction.LoadOdds())
          TeamPageTab.Roster -> store.dispatch(TeamPageAction.LoadRoster())
          TeamPageTab.Stats -> store.dispatch(TeamPageAction.LoadStats())
          TeamPageTab.News -> store.dispatch(TeamPageAction.LoadNews())
          else -> Unit
        }
      }
    }

    action
  }
}

/**
 * Decides on resume between a full page reload and a refresh of only the selected tab.
 */
private fun handleOnResumedAction(store: Store<TeamPageState>) {
  val state = store.state

  // Elapsed background time is the current time minus timeBackgrounded. For example, backgrounded
  // ten minutes ago gives 600,000 ms.
  val timeBackground = state.timeBackgrounded?.let { System.currentTimeMillis() - it }.orZero()

  // A missing team always forces LoadPage, because every per-tab handler needs state.team. 600,000
  // > 480,000 reloads the page, while exactly 480,000 only refreshes the tab.
  if (state.team == null || timeBackground > RELOAD_LONG_DURATION) {
    store.dispatch(TeamPageAction.LoadPage)
  } else {
    when (state.selectedTab) {
      TeamPageTab.TeamOdds -> store.dispatch(TeamPageAction.LoadOdds())
      TeamPageTab.Roster -> store.dispatch(TeamPageAction.LoadRoster())
      TeamPageTab.Stats -> store.dispatch(TeamPageAction.LoadStats())
      TeamPageTab.News -> store.dispatch(TeamPageAction.LoadNews())
      else -> Unit
    }
  }
}

private fun handleLoadPageAction(
    scope: CoroutineScope,
    scout: ScoutService,
    leagueMetadataRepository: LeagueMetadataRepository,
    playerImageProvider: PlayerImageProvider,
    store: Store<TeamPageState>,
) {
  // The team request uses state.teamId, not state.team, because the team object is what this load
  // is meant to fill in.
  scope.launch {
    var team: Team? = null
    var league: League? = null
    var error: Throwable? = null

    // League metadata and team info are requested concurrently. awaitAll suspends until both
    // finish, which is what makes the getCompleted calls below valid.
    val leagueMetadataMapDeferred = async { leagueMetadataRepository.getLeagueMetadataMap() }
    val teamInfoDeferred = async { scout.getTeamInformation(store.state.teamId) }
    listOf(leagueMetadataMapDeferred, teamInfoDeferred).awaitAll()

    val teamResponse = teamInfoDeferred.getCompleted()
    // Team and league are set only on success with a non-null body. A success with no body leaves
    // both null and the error null.
    if (teamResponse.isSuccess()) {
      teamResponse.getValue()?.let { teamData ->
        team = teamData.team
        league = teamData.league
      }
    }
    // The HTTP check comes first and the exception check second, so if a response reports both,
    // the thrown exception is the error that gets dispatched.
    teamResponse.httpErrorOrNull()?.let { code ->
      error = Exception("Network error with code: $code")
    }
    teamResponse.exceptionOrNull()?.let {
      error = it
    }

    val leagueMetadataMap = leagueMetadataMapDeferred.getCompleted()
    // When the league is unknown, the lookup is made with an empty id.
    val leagueMetadata = leagueMetadataMap?.let {
        it.getLeagueMetadata(league?.leagueId ?: "")
    }

    // The provider keeps its previous map when the logos could not be loaded.
    leagueMetadataMap?.let { playerImageProvider.setDataMap(it) }
    // LoadedPage is dispatched even on failure, with whatever team and league were obtained, so
    // the state can record the error.
    store.dispatch(
        TeamPageAction.LoadedPage(
            error, team, league, leagueMetadata
        )
    )

    // If team page successfully loads, load odds tab by default.
    if (error == null) store.dispatch(TeamPageAction.LoadOdds())
  }
}

private fun handleLoadOddsAction(
    scope: CoroutineScope,
    scout: ScoutService,
    dugout: DugoutService,
    playerImageProvider: PlayerImageProvider,
    store: Store<TeamPageState>,
) {
  // The team id and league metadata are read before launching, so the request uses the state as it
  // was when LoadOdds arrived.
  val teamId = store.state.team?.teamId
  val leagueMetadata = store.state.leagueMetadata
  if (teamId != null) {
    scope.launch {
      val callsResult = loadOddsTab(teamId, playerImageProvider, leagueMetadata, dugout, scout)
      // Partial results are still delivered. Any failed call, counted in errorCount, only adds a
      // single generic exception next to whatever data did arrive.
      store.dispatch(
          TeamPageAction.LoadedOdds(
              if (callsResult.errorCount > 0) Exception("Failed to fetch team page odds data.") else null,
              callsResult.featuredEventId,
              callsResult.oddsData,
              callsResult.playersData,
              callsResult.subscriptionParameters,
          )
      )
    }
  } else {
    // Without a team in state, no request is made and the failure is reported at once.
    store.dispatch(
        TeamPageAction.LoadedOdds(
            Exception("Failed to find team ID when loading odds")
        )
    )
  }
}

private fun handleLoadRosterAction(
    scope: CoroutineScope,
    scout: ScoutService,
    store: Store<TeamPageState>,
) {
  val sportId = store.state.team?.sportId
  val leagueId = store.state.team?.leagueId
  val teamId = store.state.team?.teamId
  // All three ids come from the same team object, and the request is made only when none of them
  // is null.
  if (sportId != null && leagueId != null && teamId != null) {
    scope.launch {
      var featuredPlayers = listOf<Player>()
      var otherPlayers = listOf<Player>()
      var error: Throwable? = null

      val response = scout.getTeamPlayers(sportId, leagueId, teamId)
      if (response.isSuccess()) {
        response.getValue()?.let { teamPlayers ->
          featuredPlayers = teamPlayers.players?.filter { it.featured == true } ?: listOf()
          otherPlayers = teamPlayers.players?.filter { it.featured != true } ?: listOf()
        }
      }
      // As in the other handlers, an exception overrides an HTTP error when both are present.
      response.httpErrorOrNull()?.let { code ->
        error = Exception("Network error with code: $code")
      }
      response.exceptionOrNull()?.let {
        error = it
      }

      store.dispatch(
          TeamPageAction.LoadedRoster(
              error,
              featuredPlayers,
              otherPlayers,
          )
      )
    }
  } else {
    store.dispatch(
        TeamPageAction.LoadedRoster(
            Exception("Failed to find IDs when loading roster.")
        )
    )
  }
}

private fun handleLoadStatsAction(
    scope: CoroutineScope,
    scout: ScoutService,
    store: Store<TeamPageState>,
) {
  // Loads the category and season lists together with the statistics for the current selection.
  val teamId = store.state.team?.teamId
  if (teamId != null) {
    scope.launch {
      var errorCount = 0
      var statCategories = listOf<StatisticCategory>()
      var seasons = listOf<LeagueSeason>()
      var stats = listOf<Statistic>()
      // These start as the selection in state, which may be null, and are sent with the statistics
      // request.
      var statCategoryId: Int? = store.state.selectedStatCategoryId
      var statSeasonId: Int? = store.state.selectedStatSeasonId

      val categoriesDeferred = async { scout.getTeamStatisticCategories(teamId) }
      // Both requests run concurrently, and awaitAll waits for both before either result is read.
      val statsDeferred = async { scout.getTeamStatistics(teamId, statCategoryId, statSeasonId) }
      listOf(categoriesDeferred, statsDeferred).awaitAll()

      val categoriesResponse = categoriesDeferred.getCompleted()
      if (categoriesResponse.isSuccess()) {
        categoriesResponse.getValue()?.let { data ->
          seasons = data.leagueSeasons ?: listOf()
          statCategories = data.statisticCategories ?: listOf()
        }
      }
      categoriesResponse.httpErrorOrNull()?.let {
        // Counts failures rather than keeping them. A response with both an HTTP error and an
        // exception counts twice, but only whether the count is above zero matters at dispatch.
        errorCount++
      }
      if (categoriesResponse.exceptionOrNull() != null) {
        errorCount++
      }

      val statsResponse = statsDeferred.getCompleted()
      if (statsResponse.isSuccess()) {
        statsResponse.getValue()?.let { data ->
          stats = data.teamStatistics ?: listOf()
          // After a successful statistics response, the selected ids are replaced by the category
          // and season the server returned. If the response omits them, they become null even when
          // state had values.
          statCategoryId = data.statisticCategory?.statisticCategoryId
          statSeasonId = data.leagueSeason?.leagueSeasonId
        }
      }
      statsResponse.httpErrorOrNull()?.let {
        errorCount++
      }
      if (statsResponse.exceptionOrNull() != null) {
        errorCount++
      }

      store.dispatch(
          TeamPageAction.LoadedStats(
              if (errorCount > 0) Exception("Failed to fetch team page stats data.") else null,
              statCategories,
              seasons,
              stats,
              statCategoryId,
              statSeasonId,
          )
      )
    }
  } else {
    store.dispatch(
        TeamPageAction.LoadedStats(
            Exception("Failed to find a team ID when loading stats.")
        )
    )
  }
}

/**
 * Reloads only the statistics for the category and season carried by the action, leaving the
 * category and season lists untouched.
 */
private fun handleLoadStatCategoryAction(
    scope: CoroutineScope,
    scout: ScoutService,
    store: Store<TeamPageState>,
    action: TeamPageAction.LoadStatCategory,
) {
  val teamId = store.state.team?.teamId
  if (teamId != null) {
    scope.launch {
      var stats = listOf<Statistic>()
      var error: Throwable? = null

      // The ids come from the action rather than state, so the Select branches decide which pair
      // is fetched.
      val response = scout.getTeamStatistics(teamId, action.categoryId, action.seasonId)
      if (response.isSuccess()) {
        response.getValue()?.let { data ->
          stats = data.teamStatistics ?: listOf()
        }
      }
      response.httpErrorOrNull()?.let { code ->
        error = Exception("Network error with code: $code")
      }
      response.exceptionOrNull()?.let {
        error = it
      }

      store.dispatch(
          TeamPageAction.LoadedStatCategory(
              error,
              stats,
          )
      )
    }
  } else {
    store.dispatch(
        TeamPageAction.LoadedStatCategory(
            Exception("Failed to find a team ID when loading stats.")
        )
    )
  }
}

private fun handleLoadNewsAction(
    scope: CoroutineScope,
    scout: ScoutService,
    store: Store<TeamPageState>,
) {
  val teamId = store.state.team?.teamId
  if (teamId != null) {
    scope.launch {
      var news = listOf<News>()
      var players = mapOf<String, Player>()
      var error: Throwable? = null
      var source: String? = null

      // News, the players map keyed by string and the source all come from one response. Without a
      // body, empty collections and a null source are dispatched.
      val response = scout.getTeamNews(teamId, NEWS_LIMIT)
      if (response.isSuccess()) {
        response.getValue()?.let { data ->
          news = data.playerNews ?: listOf()
          players = data.playersById ?: mapOf()
          source = data.source
        }
      }
      response.httpErrorOrNull()?.let { code ->
        error = Exception("Network error with code: $code")
      }
      response.exceptionOrNull()?.let {
        error = it
      }

      store.dispatch(
          TeamPageAction.LoadedNews(
              error,
              news,
              players,
              source,
          )
      )
    }
  } else {
    store.dispatch(
        TeamPageAction.LoadedNews(
            Exception("Failed to find a team ID when loading news.")
        )
    )
  }
}

/**
 * Runs the five odds-tab requests as children of one coroutineScope and merges their outcomes into
 * a single OddsTabCallsResult.
 */
@Suppress("LongParameterList")
private suspend fun loadOddsTab(
    teamId: Int,
    playerImageProvider: PlayerImageProvider,
    leagueMetadata: LeagueMetadata?,
    dugout: DugoutService,
    scout: ScoutService,
): OddsTabCallsResult = coroutineScope {
  // Each subcategory gets an entry only when its call succeeded with a body. A failed call simply
  // leaves its key out.
  val upcomingCategory = mutableMapOf<TeamSubcategoryDomain, TeamSubcategoryData>()
  var upcomingEventId = null as String?
  val upcomingWebSocket = mutableMapOf<Int, WebSocketSubscriptionParameters>()
  var upcomingPlayers = listOf<Player>()
  var errorCount = 0

  // The dugout calls use the WithErrorHandling variants, while the featured-player call is a plain
  // scout call.
  val microMarkets = async { dugout.getTeamMicromarketsWithErrorHandling(teamId) }
  val props = async { dugout.getTeamPropsWithErrorHandling(teamId) }
  // Only one upcoming event is requested, and that event becomes the featured event.
  val upcoming = async { dugout.getTeamEventsWithErrorHandling(teamId, limit = 1) }
  val futures = async { dugout.getTeamFuturesWithErrorHandling(teamId) }
  val featured = async { scout.getTeamFeaturedPlayers(teamId) }
  // The list order does not matter: all five deferreds must finish before any getCompleted call
  // below.
  listOf(props, futures, featured, upcoming, microMarkets).awaitAll()

  val microMarketsResponse = microMarkets.getCompleted()
  if (microMarketsResponse.isSuccess()) {
    microMarketsResponse.getValue()?.let { data ->
      upcomingCategory[TeamSubcategoryDomain.MICROMARKETS] = parseTeamEventResponse(data, playerImageProvider, leagueMetadata)
      // Subscription keys from every response are merged into one map. Responses are merged in
      // this order: micromarkets, props, upcoming, futures. So a subcategory id repeated later
      // replaces the earlier entry, and futures wins over the rest.
      val subscriptionKeys = data.websocketSubscriptionPartials?.parseKeys()
      upcomingWebSocket.putAll(subscriptionKeys ?: mapOf())
    }
  }
  microMarketsResponse.httpErrorOrNull()?.let {
    errorCount++
  }
  if (microMarketsResponse.exceptionOrNull() != null) {
    errorCount++
  }

  val propsResponse = props.getCompleted()
  if (propsResponse.isSuccess()) {
    propsResponse.getValue()?.let { data ->
      upcomingCategory[TeamSubcategoryDomain.PROPS] = parseTeamPropsResponse(data, playerImageProvider, leagueMetadata)
      val subscriptionKeys = data.websocketSubscriptionPartials?.parseKeys()
      upcomingWebSocket.putAll(subscriptionKeys ?: mapOf())
    }
  }
  propsResponse.httpErrorOrNull()?.let {
    errorCount++
  }
  if (propsResponse.exceptionOrNull() != null) {
    errorCount++
  }

  val upcomingResponse = upcoming.getCompleted()
  if (upcomingResponse.isSuccess()) {
    upcomingResponse.getValue()?.let { data ->
      val parsed = parseTeamEventGroupResponseWithFeature(data, playerImageProvider, leagueMetadata)
      // The first element of the parsed pair is the featured event id and the second is the
      // upcoming subcategory data.
      upcomingEventId = parsed.first
      upcomingCategory[TeamSubcategoryDomain.UPCOMING] = parsed.second
      val subscriptionKeys = data.websocketSubscriptionPartials?.parseKeys()
      upcomingWebSocket.putAll(subscriptionKeys ?: mapOf())
    }
  }
  upcomingResponse.httpErrorOrNull()?.let {
    errorCount++
  }
  if (upcomingResponse.exceptionOrNull() != null) {
    errorCount++
  }

  val futuresResponse = futures.getCompleted()
  if (futuresResponse.isSuccess()) {
    futuresResponse.getValue()?.let { data ->
      upcomingCategory[TeamSubcategoryDomain.FUTURES] = parseTeamEventGroupResponse(data, playerImageProvider, leagueMetadata)
      val subscriptionKeys = data.websocketSubscriptionPartials?.parseKeys()
      upcomingWebSocket.putAll(subscriptionKeys ?: mapOf())
    }
  }
  futuresResponse.httpErrorOrNull()?.let {
    errorCount++
  }
  if (futuresResponse.exceptionOrNull() != null) {
    errorCount++
  }

  // Featured players only fill the players list and add no subscription keys.
  val featuredResponse = featured.getCompleted()
  if (featuredResponse.isSuccess()) {
    featuredResponse.getValue()?.let { data ->
      upcomingPlayers = data.players ?: listOf()
    }
  }
  featuredResponse.httpErrorOrNull()?.let {
    errorCount++
  }
  if (featuredResponse.exceptionOrNull() != null) {
    errorCount++
  }

  // errorCount sums every HTTP error and exception across the five responses.
  OddsTabCallsResult(
      upcomingEventId,
      upcomingCategory,
      upcomingPlayers,
      errorCount,
      upcomingWebSocket,
  )
}

// Maps "subcategory-<id>" keys to their ids; keys that aren't a number are skipped.
private fun Map<String, WebSocketSubscriptionParameters>.parseKeys(): Map<Int, WebSocketSubscriptionParameters> =
    buildMap {
      for (entry in this@parseKeys) {
        // The prefix is optional: "subcategory-123" and "123" both map to 123. A key such as
        // "subcategory-abc" is skipped and the remaining entries are still read.
        val subcategoryId = entry.key.removePrefix("subcategory-").toIntOrNull() ?: continue
        // Two keys that reduce to the same id, such as "subcategory-5" and "5", collide, and the
        // one iterated later is kept.
        put(subcategoryId, entry.value)
      }
    }
