/*
 * A Redux middleware for the favorites flow: it passes each action down the chain first, then
 * reacts with network loads, cache lookups and follow-up dispatches. Two file-level caches hold
 * the league list and team responses keyed by league id. They are shared by every store built from
 * this factory, and this file never removes team entries. Initialise fills user favorites and
 * leagues. Stage changes and filter selections load teams for the chosen league, which requires
 * the league cache to be filled first. Finish saves the selected items and rebuilds the provider's
 * favorites from those caches, and the widget actions become navigation actions.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.FavoriteLeague
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.GetUserFavoritesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.UserFavorite
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.fanatic.UserFavorites
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Player
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.Team
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.TeamByLeagueResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToFavoritesBubble
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToFavoritesPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToLeaguePage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToSportPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToTeamPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Cached leagues and teams, shared by every middleware instance
private val leagues = mutableListOf<FavoriteLeague>()

/**
 * Keyed by league entityId and filled only after a successful team load. Besides serving repeat
 * loads, it is the source for team and player lookups when saving and when navigating from the
 * widget.
 */
private val teamsByLeague = mutableMapOf<Int, TeamByLeagueResponse>()

/**
 * Builds the curried middleware; the services, provider and scope are captured once and used for
 * every action the store dispatches.
 */
fun createFavoritesMiddleware(
    scoutService: ScoutService,
    fanaticService: FanaticService,
    favoritesProvider: FavoritesProvider,
    coroutineScope: CoroutineScope,
): (Store<FavoritesState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    // next(action) runs before the handlers, so reducers have already applied the action and every
    // handler below reads the updated store.state, such as the new current stage or selected
    // filter.
    return createMiddleware { store, next, action ->
        next(action)

        // Actions not listed here pass through with no side effect; handlers dispatch further
        // actions that re-enter this same middleware.
        when (action) {
            is FavoritesActions.Initialise -> {
                handleInitialize(store, favoritesProvider, fanaticService, coroutineScope)
            }
            is FavoritesActions.Update -> {
                handleUpdate(store, favoritesProvider)
            }
            is FavoritesActions.ChangeStage -> {
                handleChangeStage(store, action, scoutService, fanaticService, coroutineScope)
            }
            is FavoritesActions.SelectLeagueFilter -> {
                handleSelectLeague(store, scoutService, coroutineScope)
            }
            is FavoritesActions.SelectTeamFilter -> {
                handleSelectTeam(store, scoutService, coroutineScope)
            }
            is FavoritesActions.Finish -> {
                handleFinish(store, fanaticService, favoritesProvider, coroutineScope)
            }
            is FavoritesActions.Refresh -> {
                handleRefresh(store)
            }
            is FavoritesActions.RefreshWidget -> {
                handleRefreshWidget(store, favoritesProvider, fanaticService, coroutineScope)
            }
            is FavoritesActions.NavigateFromWidget -> {
                handleNavigateFromWidget(store = store, id = action.id, favoritesType = action.type)
            }
            is FavoritesActions.EditFromWidget -> {
                handleEditFavoritesFromWidget(store)
            }
            is FavoritesActions.InitFromWidget -> {
                handlePickFavoritesFromWidget(store)
            }
            is FavoritesActions.SaveResult -> {
                // SaveResult takes the same save path as Finish, so the same guards against repeat
                // or late saves apply.
                handleFinish(store, fanaticService, favoritesProvider, coroutineScope)
            }
            is FavoritesActions.ShowBubble -> {
                handleShowBubble(store)
            }
        }
    }
}

/**
 * The favorites load and the leagues load run as separate coroutines, so their results can arrive
 * in either order.
 */
private fun handleInitialize(
    store: Store<FavoritesState>,
    favoritesProvider: FavoritesProvider,
    fanaticService: FanaticService,
    coroutineScope: CoroutineScope,
) {
    // When both caches are warm no loading state is shown, because both loads below answer
    // straight from cache.
    if (leagues.isEmpty() || favoritesProvider.userFavoritesResponse == null) {
        store.dispatch(FavoritesActions.LoadingData(store.state.currentStage))
    }

    updateUserFavorites(fanaticService, store, favoritesProvider, coroutineScope)

    updateLeagues(fanaticService, store, coroutineScope)
}

/**
 * Pushes the provider's cached favorites into state without any network call; it does nothing when
 * the provider holds no response.
 */
private fun handleUpdate(
    store: Store<FavoritesState>,
    favoritesProvider: FavoritesProvider,
) {
    if (favoritesProvider.userFavoritesResponse != null) {
        store.dispatch(FavoritesActions.UpdateUserFavorites(favoritesProvider.userFavoritesResponse!!))
    }
}

/**
 * Teams and Players both need the team response for the selected league; Leagues reloads only in
 * the Hub flow, and any other stage has no side effect.
 */
private fun handleChangeStage(
    store: Store<FavoritesState>,
    action: FavoritesActions.ChangeStage,
    scoutService: ScoutService,
    fanaticService: FanaticService,
    coroutineScope: CoroutineScope,
) {
    when {
        action.newStage == FavoritesState.Stage.Teams ||
            action.newStage == FavoritesState.Stage.Players ->
            getTeamsByLeague(store, action.newStage, scoutService, coroutineScope)

        action.newStage == FavoritesState.Stage.Leagues &&
            store.state.flow == FavoritesState.Flow.Hub ->
            updateLeagues(
                fanaticService = fanaticService,
                store = store,
                coroutineScope = coroutineScope,
            )
    }
}

/**
 * Uses the stage already in state, so selecting a league filter on the Leagues or Hub stage loads
 * nothing.
 */
private fun handleSelectLeague(
    store: Store<FavoritesState>,
    scoutService: ScoutService,
    coroutineScope: CoroutineScope,
) {
    if (store.state.currentStage == FavoritesState.Stage.Teams ||
        store.state.currentStage == FavoritesState.Stage.Players
    ) {
        getTeamsByLeague(store, store.state.currentStage, scoutService, coroutineScope)
    }
}

/**
 * Unlike league selection there is no stage check; for any stage other than Teams,
 * getTeamsByLeague reads the players filter.
 */
private fun handleSelectTeam(
    store: Store<FavoritesState>,
    scoutService: ScoutService,
    coroutineScope: CoroutineScope,
) {
    getTeamsByLeague(store, store.state.currentStage, scoutService, coroutineScope)
}

/**
 * Saves the selected items in a coroutine and moves to the Finish stage only after the service
 * accepts them.
 */
private fun handleFinish(
    store: Store<FavoritesState>,
    fanaticService: FanaticService,
    favoritesProvider: FavoritesProvider,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        // A Finish arriving while a save is running, or after the Finish stage is reached, returns
        // without calling the service.
        if (store.state.currentStage == FavoritesState.Stage.Finish ||
            store.state.isSavingFavorites
        ) {
            return@launch
        }

        // The saving flag is raised before the network call so the guard above turns away repeats
        // during the request.
        store.dispatch(FavoritesActions.SavingData(true))

        // Each item is sent as its type name in lower case plus its id as an Int, e.g. type Team
        // with id "42" becomes ("team", 42); toInt throws on a non-numeric id.
        val result =
            fanaticService.setUserFavorites(
                UserFavorites(
                    store.state.selectedItems.map { item ->
                        UserFavorite(item.type.name.lowercase(), item.id.toInt())
                    },
                ),
            )

        // The provider is rebuilt from the same selected items before the stage changes, so later
        // Update or Initialise actions read the saved set.
        result.onSuccess {
            updateFavoritesProvider(store.state, favoritesProvider)

            store.dispatch(FavoritesActions.SavingData(false))
            store.dispatch(FavoritesActions.ChangeStage(FavoritesState.Stage.Finish))
        }

        // A thrown failure and an HTTP error are handled identically: the saving flag is cleared
        // and a finish error is shown.
        result.onFailure {
            store.dispatch(FavoritesActions.SavingData(false))
            store.dispatch(FavoritesActions.SetFinishError)
        }

        result.onHttpError {
            store.dispatch(FavoritesActions.SavingData(false))
            store.dispatch(FavoritesActions.SetFinishError)
        }
    }
}

/**
 * Items that cannot be resolved from the provider or the caches are dropped, so the stored list
 * can be shorter than the selection; responseStatus is left null.
 */
private fun updateFavoritesProvider(
    state: FavoritesState,
    favoritesProvider: FavoritesProvider,
) {
    val newUserFavorites =
        state.selectedItems
            .mapNotNull { item ->
                selectedItemToUserFavorite(item, favoritesProvider.userFavoritesResponse)
            }

    favoritesProvider.userFavoritesResponse =
        GetUserFavoritesResponse(favorites = newUserFavorites, responseStatus = null)
}

/**
 * An existing favorite whose entityId matches the item id as text (7 matches "7") is reused as is;
 * otherwise a new entry is built from the caches by type.
 */
private fun selectedItemToUserFavorite(
    selectedItem: FavoritesState.ListItem,
    userFavoritesResponse: GetUserFavoritesResponse?,
): UserFavorite? {
    if (userFavoritesResponse != null &&
        userFavoritesResponse.favorites.isNotNullOrEmpty()) {
        userFavoritesResponse.favorites.firstOrNull {
                favorite ->
            favorite.entityId.toString() == selectedItem.id
        }?.let {
            return it
        }
    }

    // Sport items resolve through the league list exactly like leagues; any other type yields null
    // and the item is dropped.
    return when (selectedItem.type) {
        FavoritesState.FavoritesType.League, FavoritesState.FavoritesType.Sport -> selectedItemToLeague(selectedItem)
        FavoritesState.FavoritesType.Team -> selectedItemToTeam(selectedItem)
        FavoritesState.FavoritesType.Player -> selectedItemToPlayer(selectedItem)
        else -> null
    }
}

/**
 * The entity type is copied from the cached league record, so the result carries whatever type the
 * league list reports.
 */
private fun selectedItemToLeague(item: FavoritesState.ListItem): UserFavorite? {
    return leagues.firstOrNull { it.entityId.toString() == item.id }
        ?.let {
            UserFavorite(
                it.entityType,
                it.entityId,
                leagueName = it.leagueName,
                sportName = it.sportName,
                sportId = it.sportId,
            )
        }
}

/**
 * leagueName falls back to an empty string when the team's league is not in the league cache.
 */
private fun selectedItemToTeam(item: FavoritesState.ListItem): UserFavorite? {
    return getTeamById(item.id)?.let { team ->
        UserFavorite(
            entityType = "team",
            entityId = team.teamId,
            leagueName = leagues.firstOrNull { it.entityId.toString() == team.leagueId }?.leagueName.orEmpty(),
            teamName = team.teamName,
            abbreviation = team.abbreviation,
            teamLogoUrls = team.teamLogoUrls,
        )
    }
}

/**
 * The player's team is looked up again by teamId to fill teamName, which is empty when that team
 * is not cached; playerId is converted with toInt.
 */
private fun selectedItemToPlayer(item: FavoritesState.ListItem): UserFavorite? {
    return getPlayerById(item.id)?.let { player ->
        val team = getTeamById(player.teamId.toString())
        UserFavorite(
            entityId = player.playerId.toInt(),
            entityType = "player",
            leagueId = player.leagueId?.toInt(),
            firstName = player.firstName,
            lastName = player.lastName,
            teamName = team?.teamName.orEmpty(),
        )
    }
}

/**
 * Scans every cached league response in map iteration order and returns the first team with that
 * id.
 */
private fun getTeamById(teamId: String): Team? {
    teamsByLeague.values.forEach { response ->
        response.teams?.firstOrNull { it.teamId.toString() == teamId }?.let { return it }
    }
    return null
}

/**
 * Within each league response, per-team player lists are searched before the league's featured
 * players, then the next response is tried.
 */
private fun getPlayerById(playerId: String): Player? {
    teamsByLeague.values.forEach { response ->
        response.playersByTeam?.values?.forEach { players ->
            players.firstOrNull { it.playerId == playerId }?.let { return it }
        }

        response.featuredPlayersForLeague
            ?.firstOrNull { it.playerId == playerId }
            ?.let { return it }
    }
    return null
}

/**
 * Re-dispatches the action that loaded the current stage. Because leagues and team responses are
 * cached after success, a refresh only reaches the network for data that has not loaded yet.
 */
private fun handleRefresh(store: Store<FavoritesState>) {
    when (store.state.currentStage) {
        FavoritesState.Stage.Leagues, FavoritesState.Stage.Hub ->
            store.dispatch(FavoritesActions.Initialise)

        FavoritesState.Stage.Teams ->
            store.state.teams.filter.selectedLeagueId?.let { leagueId ->
                store.dispatch(FavoritesActions.SelectLeagueFilter(leagueId))
            }

        FavoritesState.Stage.Players -> {
            // A selected team takes priority over the selected league for the Players stage.
            if (store.state.players.filter.selectedTeamId != null) {
                store.state.players.filter.selectedTeamId?.let { leagueId ->
                    store.dispatch(FavoritesActions.SelectTeamFilter(leagueId))
                }
            } else {
                store.state.players.filter.selectedLeagueId?.let { leagueId ->
                    store.dispatch(FavoritesActions.SelectLeagueFilter(leagueId))
                }
            }
        }
        else -> {}
    }
}

/**
 * Always fetches from the service, ignoring the provider's cached response, and overwrites that
 * cache on success.
 */
private fun handleRefreshWidget(
    store: Store<FavoritesState>,
    favoritesProvider: FavoritesProvider,
    fanaticService: FanaticService,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        val result = fanaticService.getUserFavorites()

        result.onSuccess {
            favoritesProvider.userFavoritesResponse = it
            store.dispatch(FavoritesActions.UpdateUserFavorites(it))
        }

        result.onFailure { store.dispatch(FavoritesActions.SetUserFavoritesError) }

        result.onHttpError { store.dispatch(FavoritesActions.SetUserFavoritesError) }
    }
}

/**
 * League and Sport resolve their ids through the league cache and return silently on a miss; Team
 * and Player navigate by the raw id without any lookup.
 */
private fun handleNavigateFromWidget(
    store: Store<FavoritesState>,
    id: String,
    favoritesType: FavoritesState.FavoritesType,
) {
    when (favoritesType) {
        FavoritesState.FavoritesType.League -> {
            val league = leagues.firstOrNull { it.entityId.toString() == id } ?: return
            store.dispatch(
                NavigateToLeaguePage(
                    sportId = league.sportId.toString(),
                    leagueId = league.entityId.toString(),
                    userActionParams =
                        UserActionParams.OnLeagueClickedFromWidgetParams(
                            sportId = league.sportId.toString(),
                            leagueId = league.entityId.toString(),
                        ),
                ),
            )
        }

        // Opens the sport page using the sportId of the matching league record, reusing the
        // league-click parameters for the user action.
        FavoritesState.FavoritesType.Sport -> {
            val sport = leagues.firstOrNull { it.entityId.toString() == id } ?: return
            store.dispatch(
                NavigateToSportPage(
                    sportId = sport.sportId.toString(),
                    userActionParams =
                        UserActionParams.OnLeagueClickedFromWidgetParams(
                            sportId = sport.sportId.toString(),
                            leagueId = sport.entityId.toString(),
                        ),
                ),
            )
        }

        FavoritesState.FavoritesType.Team -> {
            val team =
                teamsByLeague.values
                    .firstOrNull { response ->
                        response.teams?.any { it.teamId.toString() == id } == true
                    }?.teams
                    ?.firstOrNull { it.teamId.toString() == id }

            store.dispatch(
                NavigateToTeamPage(
                    teamId = id,
                    userActionParams =
                        UserActionParams.OnTeamClickedParams(
                            teamId = id,
                        ),
                ),
            )
        }

        FavoritesState.FavoritesType.Player -> {
            store.dispatch(
                NavigateToPlayerPage(
                    dkPlayerId = id,
                    userActionParams =
                        UserActionParams.OnPlayerClickedParams(
                            playerId = id,
                        ),
                ),
            )
        }

        else -> return
    }
}

/**
 * The three widget handlers dispatch navigation actions tagged with a click-place label that tells
 * the user actions apart.
 */
fun handlePickFavoritesFromWidget(store: Store<FavoritesState>) {
    store.dispatch(
        NavigateToFavoritesPage(
            userActionParams =
                UserActionParams.OnOpenFavoritesClickedParams(
                    clickPlace = "Pick favorites",
                ),
        ),
    )
}

fun handleEditFavoritesFromWidget(store: Store<FavoritesState>) {
    store.dispatch(
        NavigateToFavoritesPage(
            userActionParams =
                UserActionParams.OnOpenFavoritesClickedParams(
                    clickPlace = "Edit favorites",
                ),
        ),
    )
}

fun handleShowBubble(store: Store<FavoritesState>) {
    store.dispatch(
        NavigateToFavoritesBubble(
            userActionParams =
                UserActionParams.OnOpenFavoritesClickedParams(
                    clickPlace = "Show bubble",
                ),
        ),
    )
}

/**
 * Reads the teams filter for the Teams stage and the players filter for every other stage.
 */
private fun getTeamsByLeague(
    store: Store<FavoritesState>,
    stage: FavoritesState.Stage,
    scoutService: ScoutService,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        val filter =
            when (stage) {
                FavoritesState.Stage.Teams -> store.state.teams
                else -> store.state.players
            }.filter

        // With no leagues in the filter there is nothing to resolve, so nothing is dispatched.
        if (!filter.leaguesFilter.isNotNullOrEmpty()) {
            return@launch
        }

        // This lookup throws if the chosen league is missing from the league cache, so leagues
        // must have loaded before teams are requested.
        val league = getSelectedLeague(filter)

        // Serve from cache when this league's teams were already loaded
        if (teamsByLeague.containsKey(league.entityId)) {
            teamsByLeague[league.entityId]?.let {
                when (stage) {
                    FavoritesState.Stage.Teams -> store.dispatch(FavoritesActions.UpdateTeams(it))
                    FavoritesState.Stage.Players ->
                        store.dispatch(
                            FavoritesActions.UpdateTeamsFilter(it),
                        )
                    else -> {}
                }
            }
            return@launch
        }

        // The loading state is shown only on a cache miss, just before the network request.
        store.dispatch(FavoritesActions.LoadingData(stage))

        val result = scoutService.getTeamsByLeague(league.sportId, league.entityId, true)

        result.onSuccess {
            // Only successful responses are cached, so a failed league is requested again on the
            // next selection or refresh.
            teamsByLeague[league.entityId] = it

            when (stage) {
                FavoritesState.Stage.Teams -> store.dispatch(FavoritesActions.UpdateTeams(it))
                FavoritesState.Stage.Players ->
                    store.dispatch(
                        FavoritesActions.UpdateTeamsFilter(it),
                    )
                else -> {}
            }
        }

        // Errors are reported against the stage that asked, and other stages get no error
        // dispatch.
        result.onFailure {
            when (stage) {
                FavoritesState.Stage.Teams -> store.dispatch(FavoritesActions.SetTeamsError)
                FavoritesState.Stage.Players -> store.dispatch(FavoritesActions.SetPlayersError)
                else -> {}
            }
        }

        result.onHttpError {
            when (stage) {
                FavoritesState.Stage.Teams -> store.dispatch(FavoritesActions.SetTeamsError)
                FavoritesState.Stage.Players -> store.dispatch(FavoritesActions.SetPlayersError)
                else -> {}
            }
        }
    }
}

/**
 * Prefers the selected league, e.g. selectedLeagueId "12" matches entityId 12. If nothing is
 * selected or there is no match, it falls back to the first league in the filter; first throws
 * when that id is not cached either.
 */
private fun getSelectedLeague(filter: FavoritesState.Filter): FavoriteLeague {
    return leagues.firstOrNull { it.entityId.toString() == filter.selectedLeagueId }
        ?: leagues.first { it.entityId.toString() == filter.leaguesFilter.first().id }
}

/**
 * Once leagues are cached they are re-dispatched without a request; they are fetched only while
 * the list is empty.
 */
private fun updateLeagues(
    fanaticService: FanaticService,
    store: Store<FavoritesState>,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        if (leagues.isNotEmpty()) {
            store.dispatch(FavoritesActions.UpdateLeagues(leagues))
            return@launch
        }

        val result = fanaticService.getLeaguesToFavorite()

        result.onSuccess {
            // Clearing before adding keeps only the latest response if two loads both find the
            // cache empty.
            leagues.clear()
            leagues.addAll(it.leagues)

            store.dispatch(FavoritesActions.UpdateLeagues(it.leagues))
        }

        result.onFailure { store.dispatch(FavoritesActions.SetLeaguesError) }

        result.onHttpError { store.dispatch(FavoritesActions.SetLeaguesError) }
    }
}

/**
 * The provider's cached response wins over the network; the service is called only when the
 * provider holds none.
 */
private fun updateUserFavorites(
    fanaticService: FanaticService,
    store: Store<FavoritesState>,
    favoritesProvider: FavoritesProvider,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        // Runs on every call, before the cache check, so the league metadata refresh happens even
        // when the favorites come from cache.
        favoritesProvider.updateLeagueMetadataMap()

        val userFavorites = favoritesProvider.userFavoritesResponse

        if (userFavorites != null) {
            store.dispatch(FavoritesActions.UpdateUserFavorites(userFavorites))
            return@launch
        }

        val result = fanaticService.getUserFavorites()

        result.onSuccess {
            favoritesProvider.userFavoritesResponse = it

            store.dispatch(FavoritesActions.UpdateUserFavorites(it))
        }

        result.onFailure { store.dispatch(FavoritesActions.SetUserFavoritesError) }

        result.onHttpError { store.dispatch(FavoritesActions.SetUserFavoritesError) }
    }
}
