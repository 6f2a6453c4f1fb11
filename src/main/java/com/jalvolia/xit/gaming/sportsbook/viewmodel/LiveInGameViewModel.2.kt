/*
 * Holds the live in-game sportsbook screen state in a reducer store and keeps it in step with a
 * live bet offers repository. User actions and repository emissions both become store actions.
 * Some reducer branches start fetches on the repository as a side effect. After each reduced
 * action, the repository's update scope is recomputed from the selected sport, its selected
 * subcategory and its expanded leagues. subscribeToData must be called to start the repository
 * collectors, and the function it returns stops them. Refresh, fetch and navigation calls delegate
 * to the repository or the deeplink module.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.redux.GenericStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.sportsbook.analytics.LiveInGameAnalyticsBuilder
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LiveBetOffersRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkModule
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveInGameViewModel(
    private val liveBetOffersRepo: LiveBetOffersRepository,
    private val deepLinkModule: DeeplinkModule,
    private val trackingCoordinator: TrackingCoordinator,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), RefreshListener {
    /**
     * Backing state for the pull-to-refresh indicator; refresh sets it to true and back to false
     * on the main dispatcher around each refresh.
     */
    private val refreshing = mutableStateOf(false)

    override val isRefreshing: MutableState<Boolean>
        get() = refreshing

    /**
     * The reducer is not pure: selectSport, selectSubcategory and toggleLeagueExpansion launch
     * repository fetches, and every handled action pushes a new update scope to the repository.
     */
    val store =
        GenericStore(
            reducer = { state: LiveInGameState, action: Any ->
                if (action !is LiveInGameActions) {
                    // Actions of any other type return the state unchanged and skip the repository
                    // scope update below.
                    return@GenericStore state
                }

                // get the new state based on the action
                val newState =
                    when (action) {
                        is LiveInGameActions.SelectSport -> selectSport(state, action)
                        is LiveInGameActions.SelectSubcategory -> selectSubcategory(state, action)
                        is LiveInGameActions.ToggleLeagueExpansion -> toggleLeagueExpansion(state, action)
                        is LiveInGameActions.UpdateData -> updateData(state, action)
                        is LiveInGameActions.UpdateState -> updateData(state, action)
                        is LiveInGameActions.UpdateLeagueState -> updateData(state, action)
                        is LiveInGameActions.UpdateDefaultSelectedSubcategory -> updateDefaultSelectedSubcategory(state, action)
                        // Resets to a default LiveInGameState, dropping the selected sport,
                        // subcategories and league expansion.
                        LiveInGameActions.ClearState -> LiveInGameState()
                    }

                // update the live bet offers repository with the new state
                updateLiveBetOffersRepo(newState)

                return@GenericStore newState
            },
            initialState = LiveInGameState(),
        )

    /**
     * Starts one store subscription and four repository collectors, each of which turns an
     * emission into a dispatched action. It then triggers a load that depends on
     * backgroundedTimeMillis. The returned function must be called to stop the collectors. Because
     * they run in viewModelScope, they are also cancelled when the ViewModel is cleared.
     */
    fun subscribeToData(
        coroutineDispatcher: CoroutineDispatcher,
        subscription: (LiveInGameState) -> Unit,
        backgroundedTimeMillis: Long? = null
    ): () -> Unit {
        val subscriptionJob = store.statePublisher.subscribe(coroutineDispatcher, subscription)

        val repoSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.dataFlow.collect { data ->
                    store.dispatch(LiveInGameActions.UpdateData(data))
                }
            }

        val repoStateSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.dataStateFlow.collect { repoState ->
                    store.dispatch(LiveInGameActions.UpdateState(repoState))
                }
            }

        val repoDefaultSubcategorySubscription =
            viewModelScope.launch {
                liveBetOffersRepo.defaultSubcategoryFlow.collect { defaultSubcategory ->
                    store.dispatch(LiveInGameActions.UpdateDefaultSelectedSubcategory(defaultSubcategory))
                }
            }

        val repoLeagueSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.mutableLeagueStateFlow.collect { leagueState ->
                    store.dispatch(LiveInGameActions.UpdateLeagueState(leagueState))
                }
            }

        // Check if app was in the background and see how to proceed
        val prevBgState = store.statePublisher.state
        // A null time means a fresh start, so a plain init runs. Otherwise 8 minutes (480000 ms)
        // is the threshold. For example, 300000 ms takes the short path, which reloads only the
        // previous sport, and 600000 ms clears the state and reloads everything.
        if (backgroundedTimeMillis != null) {
            // use a longer refresh duration for app and tab backgrounding
            val shouldUseLongRefresh = backgroundedTimeMillis > RELOAD_LONG_DURATION

            if (!shouldUseLongRefresh) {
                // selectSport is called directly, not dispatched, so its returned state is
                // discarded and only its fetch side effect matters. With no previously selected
                // sport, the full init runs instead.
                prevBgState.selectedSport?.let { sportTab ->
                    // repurpose select sport logic to refresh live/ingame
                    selectSport(prevBgState, LiveInGameActions.SelectSport(sportTab)) ?: getData()
                } ?: getData()
            } else {
                // Clearing before init means a stale sport or subcategory selection is not applied
                // to the fresh data.
                store.dispatch(LiveInGameActions.ClearState)
                getData()
            }
        } else {
            getData()
        }
        // Stops the store subscription and cancels all four repository collectors; the reducer
        // itself keeps working.
        return {
            subscriptionJob.invoke()
            repoSubscription.cancel()
            repoLeagueSubscription.cancel()
            repoStateSubscription.cancel()
            repoDefaultSubcategorySubscription.cancel()
        }
    }

    /**
     * Tells the repository which subcategory and which expanded leagues to keep updating. For
     * example, with selected sport A, subcategory 7 and expansion {(A,1)=true, (A,2)=false,
     * (B,3)=true}, the scope is subcategory 7 with league ids [1]. Without a selected sport, or
     * without a subcategory for it, the scope is left as it was.
     */
    private fun updateLiveBetOffersRepo(state: LiveInGameState) {
        val selectedSport = state.selectedSport ?: return
        val selectedSubcategory = state.sportSelectedSubcategory[selectedSport] ?: return
        liveBetOffersRepo.setUpdateScope(
            LiveBetOffersRepository.UpdateScope(
                subcategoryId = selectedSubcategory,
                leagueIds =
                    state.leaguesExpandedStatus.keys
                        .filter { state.leaguesExpandedStatus[it].orDefault(false) }
                        .filter { it.displayGroupId == selectedSport }
                        .map { it.eventGroupId },
            ),
        )
    }

    /**
     * Fire-and-forget full repository init on the IO dispatcher; results come back through the
     * collected flows.
     */
    fun getData() {
        viewModelScope.launch(ioDispatcher) {
            liveBetOffersRepo.init()
        }
    }

    /**
     * Unlike getData, the refresh work runs inside this coroutine, so the flag stays true until
     * the chosen repository call returns.
     */
    override fun refresh(refreshAction: RefreshAction) {
        viewModelScope.launch(ioDispatcher) {
            withContext(Dispatchers.Main) {
                isRefreshing.value = true
            }
            when (refreshAction) {
                // init runs in this coroutine, so the flag below is cleared only after init
                // completes.
                RefreshAction.RepositoryRefresh -> liveBetOffersRepo.init()
                is RefreshAction.LeagueRefresh -> {
                    // Uses the current store snapshot so the repository sees which leagues are
                    // expanded at refresh time.
                    val state = store.statePublisher.state
                    val leaguesExpandedStatus = state.leaguesExpandedStatus
                    liveBetOffersRepo.refreshEventGroup(
                        sportsCategoryId = refreshAction.sportId,
                        sportsSubcategoryId = refreshAction.subcategoryId,
                        leaguesExpandedStatus = leaguesExpandedStatus,
                        eventGroupId = refreshAction.leagueId,
                    )
                }

                is RefreshAction.PrimaryTabRefresh -> {
                    // Reloads the whole sport category with quickRefresh set.
                    liveBetOffersRepo.getSportCategory(
                        refreshAction.sportId,
                        quickRefresh = true,
                    )
                }

                is RefreshAction.SecondaryTabRefresh -> {
                    // Reloads only the given subcategory, again passing the current expansion map.
                    val state = store.statePublisher.state
                    val leaguesExpandedStatus = state.leaguesExpandedStatus
                    liveBetOffersRepo.getSportSubcategory(
                        sportsCategoryId = refreshAction.sportId,
                        sportsSubcategoryId = refreshAction.subcategoryId,
                        leaguesExpandedStatus = leaguesExpandedStatus,
                        quickRefresh = true,
                    )
                }
            }

            withContext(Dispatchers.Main) {
                isRefreshing.value = false
            }
        }
    }

    /**
     * This and the next two fetch helpers launch on the IO dispatcher without awaiting, so reducer
     * branches can call them without blocking; their data arrives through the repository flows.
     */
    fun getSportsCategory(displayGroupId: String) {
        viewModelScope.launch(ioDispatcher) {
            liveBetOffersRepo.getSportCategory(displayGroupId)
        }
    }

    fun getSportsSubcategory(
        sportsCategoryId: String,
        sportsSubcategoryId: Int,
        leaguesExpandedStatus: Map<SportLeaguePair, Boolean>,
    ) {
        viewModelScope.launch(ioDispatcher) {
            liveBetOffersRepo.getSportSubcategory(
                sportsCategoryId,
                sportsSubcategoryId,
                leaguesExpandedStatus,
            )
        }
    }

    fun getEventGroup(
        sportsCategoryId: String,
        sportsSubcategoryId: Int,
        eventGroupId: String,
    ) {
        viewModelScope.launch(ioDispatcher) {
            liveBetOffersRepo.getEventGroup(sportsCategoryId, sportsSubcategoryId, eventGroupId)
        }
    }

    fun trackUserAction(
        userActionParams: UserActionParams,
        context: Context,
    ) {
        // Builds the analytics event from the action parameters and the context, then sends it on
        // the caller's thread.
        val event =
            LiveInGameAnalyticsBuilder.buildUserActionEvent(
                userActionParams,
                context = context,
            )
        trackingCoordinator.trackEvent(event)
    }

    // region Reducer methods

    private fun selectSport(
        state: LiveInGameState,
        action: LiveInGameActions.SelectSport,
    ): LiveInGameState {
        // Always switches the tab, then fetches the subcategory remembered for that sport if there
        // is one, or the whole category if there is not.
        val newState = state.copy(selectedSport = action.displayGroupId)

        val subcategoryId = newState.sportSelectedSubcategory[action.displayGroupId]

        // fetch data for the newly selected sport
        if (subcategoryId != null) {
            getSportsSubcategory(
                action.displayGroupId,
                subcategoryId,
                state.leaguesExpandedStatus,
            )
        } else {
            getSportsCategory(action.displayGroupId)
        }
        return newState
    }

    private fun selectSubcategory(
        state: LiveInGameState,
        action: LiveInGameActions.SelectSubcategory,
    ): LiveInGameState {
        // A subcategory switch is ignored, with no fetch, until the sport already has a remembered
        // subcategory, such as one set by a default subcategory emission.
        if (state.sportSelectedSubcategory[action.displayGroupId] == null) return state
        val sport = action.displayGroupId
        val newSubcategory = action.subcategoryId
        val newSubcategories =
            state.sportSelectedSubcategory.toMutableMap().apply {
                if (this[sport] != null) {
                    this[sport] = newSubcategory
                }
            }

        // Also makes the action's sport the selected one, so one action can change both tabs.
        val newState =
            state.copy(
                sportSelectedSubcategory = newSubcategories,
                selectedSport = action.displayGroupId,
            )

        // fetch data for the newly selected subcategory
        getSportsSubcategory(sport, newSubcategory, state.leaguesExpandedStatus)

        return newState
    }

    private fun toggleLeagueExpansion(
        state: LiveInGameState,
        action: LiveInGameActions.ToggleLeagueExpansion,
    ): LiveInGameState {
        // The key pairs the currently selected sport with the league, so expansion is tracked per
        // sport.
        val sportLeagueId = SportLeaguePair(state.selectedSport.orEmpty(), action.eventGroupId)
        val newLeagues =
            state.leaguesExpandedStatus.toMutableMap().apply {
                // A missing entry counts as collapsed, so the first toggle of a league expands it.
                this[sportLeagueId] = !state.leaguesExpandedStatus[sportLeagueId].orDefault(false)
            }

        val newState = state.copy(leaguesExpandedStatus = newLeagues)

        val expanded = newState.leaguesExpandedStatus[sportLeagueId].orDefault(false)
        // Only expanding fetches the league's events, and only when the selected sport has a
        // subcategory; collapsing just updates the map.
        if (expanded) {
            newState.sportSelectedSubcategory[newState.selectedSport.orEmpty()]?.let { subcategory ->
                getEventGroup(
                    sportsCategoryId = newState.selectedSport.orEmpty(),
                    sportsSubcategoryId = subcategory,
                    eventGroupId = action.eventGroupId,
                )
            }
        }

        return newState
    }

    /**
     * Reconciles the selection with freshly emitted categories. For example, with sport X selected
     * on subcategory 5, if the data no longer contains X, then the selected sport becomes null and
     * X's subcategory entry is removed. If X is present but lacks subcategory 5, only the entry is
     * removed and X stays selected.
     */
    private fun updateData(
        state: LiveInGameState,
        action: LiveInGameActions.UpdateData,
    ): LiveInGameState {
        val categories = action.data
        val selectedSport = state.selectedSport

        val selectedSubcategory = selectedSport?.let { state.sportSelectedSubcategory[it] }
        val sportTabToSet = selectedSport.takeIf { categories.containsKey(selectedSport) }

        val newSelectedTabs =
            state.sportSelectedSubcategory.toMutableMap().apply {
                if (selectedSubcategory != null && selectedSport != null) {
                    val subcategories = categories[selectedSport]?.subcategories
                    if (subcategories?.containsKey(selectedSubcategory) != true) {
                        this.remove(selectedSport)
                    }
                }
            }

        return state.copy(
            categories = action.data,
            sportSelectedSubcategory = newSelectedTabs,
            selectedSport = sportTabToSet,
        )
    }

    /**
     * Applies a repository-provided default by selecting its sport and subcategory and marking
     * each listed league as expanded. Expansion entries for other leagues are kept as they were.
     */
    private fun updateDefaultSelectedSubcategory(
        state: LiveInGameState,
        action: LiveInGameActions.UpdateDefaultSelectedSubcategory,
    ): LiveInGameState {
        val defaultSubcategory = action.defaultSubcategory
        val displayGroupId = defaultSubcategory.displayGroupId

        // Create new maps without affecting the original state
        val newSportSelectedSubcategory =
            state.sportSelectedSubcategory.toMutableMap().apply {
                this[displayGroupId] = defaultSubcategory.subcategoryId
            }

        val newLeaguesExpandedStatus =
            state.leaguesExpandedStatus.toMutableMap().apply {
                defaultSubcategory.eventGroupIds.forEach { eventGroupId ->
                    this[SportLeaguePair(displayGroupId, eventGroupId)] = true
                }
            }

        return state.copy(
            selectedSport = displayGroupId,
            sportSelectedSubcategory = newSportSelectedSubcategory,
            leaguesExpandedStatus = newLeaguesExpandedStatus,
        )
    }

    /**
     * Stores the repository's loading state as emitted.
     */
    private fun updateData(
        state: LiveInGameState,
        action: LiveInGameActions.UpdateState,
    ): LiveInGameState = state.copy(repositoryState = action.state)

    /**
     * Stores the repository's league state as emitted.
     */
    private fun updateData(
        state: LiveInGameState,
        action: LiveInGameActions.UpdateLeagueState,
    ): LiveInGameState = state.copy(leagueState = action.state)

    // endregion

    // region Navigation methods

    fun navigateToEventPage(eventId: String) {
        // Each navigation method builds a deeplink from the given ids and hands it to the deeplink
        // module; nothing in the store changes.
        val deepLink = DeeplinkBuilder.forEventDetails(eventId)
        deepLinkModule.launch(deepLink)
    }

    fun navigateToLeaguePage(
        sportId: String,
        leagueId: String,
    ) {
        val deepLink = DeeplinkBuilder.forLeague(sportId, leagueId)
        deepLinkModule.launch(deepLink)
    }

    fun navigateToPlayerPage(dkPlayerId: String) {
        val deepLink = DeeplinkBuilder.forPlayer(dkPlayerId)
        deepLinkModule.launch(deepLink)
    }

    // endregion

    companion object {
        /**
         * Time duration of backgrounded time to use longer refresh duration
         */
        private val RELOAD_LONG_DURATION = TimeUnit.MINUTES.toMillis(8)
    }
}
