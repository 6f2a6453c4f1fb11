package com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSport
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.SelectSubcategory
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.ToggleLeagueExpansion
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameAction
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.LiveInGameState
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.UpdateData
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.UpdateDefaultSelectedSubcategory
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.UpdateLeagueState
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.UpdateState
import com.jalvolia.xit.gaming.sportsbook.redux.liveingame.UpdateSubcategoryState
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.LiveBetOffersRepository
import com.jalvolia.xit.gaming.sportsbook.repository.livebetoffers.SportLeaguePair
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.util.RefreshListener
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class holds the live/in-game screen state in a [Store]. Its reducer only computes the new
 * state; the store's middleware starts the repository fetches that a selection needs, and after
 * each action updates the repository's update scope. Tracking and deep links come from the
 * [environment]'s middleware.
 */
class LiveInGameViewModel(
    private val liveBetOffersRepo: LiveBetOffersRepository,
    private val environment: LiveInGameEnvironment,
) : ViewModel(), RefreshListener {
    private val refreshing = mutableStateOf(false)

    /**
     * This exposes the backing Compose state required by RefreshListener, so the UI can observe
     * pull-to-refresh.
     */
    override val isRefreshing: MutableState<Boolean>
        get() = refreshing

    val store: Store<LiveInGameState> =
        createStore(
            reducer = ::reduce,
            initialState = environment.initialState,
            enhancer = applyMiddleware(
                *(environment.middleware + createMiddleware(::fetchFor)).toTypedArray(),
            ),
        )

    private fun reduce(state: LiveInGameState, action: Action): LiveInGameState =
        when (action) {
            is SelectSport -> selectSport(state, action)
            is SelectSubcategory -> selectSubcategory(state, action)
            is ToggleLeagueExpansion -> toggleLeagueExpansion(state, action)
            is UpdateData -> updateData(state, action)
            is UpdateState -> updateData(state, action)
            is UpdateSubcategoryState -> updateData(state, action)
            is UpdateLeagueState -> updateData(state, action)
            is UpdateDefaultSelectedSubcategory -> updateDefaultSelectedSubcategory(state, action)
            LiveInGameAction.ClearState -> LiveInGameState(featureFlagState = state.featureFlagState)
            // Foreign actions leave the state untouched.
            else -> state
        }

    /**
     * Lets the action through the reducer, then fetches the data the new selection needs and
     * updates the live bet offers repository with the new state. Foreign actions return before
     * updateLiveBetOffersRepo, so they leave the repository scope untouched.
     */
    private fun fetchFor(store: Store<LiveInGameState>, next: (Action) -> Unit, action: Action) {
        next(action)
        val newState = store.state
        when (action) {
            is SelectSport -> loadSport(newState, action.displayGroupId)
            // A subcategory change is ignored until the sport already has one selected, so it
            // fetches only when the reducer stored it.
            is SelectSubcategory -> if (newState.sportSelectedSubcategory[action.displayGroupId] != null) {
                getSportsSubcategory(action.displayGroupId, action.subcategoryId, newState.leaguesExpandedStatus)
            }
            is ToggleLeagueExpansion -> loadExpandedLeague(newState, action.eventGroupId)
            is LiveInGameAction -> Unit
            else -> return
        }
        updateLiveBetOffersRepo(newState)
    }

    /**
     * This subscribes the caller to store state and forwards five repository flows into the store
     * as actions. It also starts a load that depends on how long the app was backgrounded.
     */
    fun subscribeToData(
        subscription: (LiveInGameState) -> Unit,
        backgroundedTimeMillis: Long? = null,
    ): () -> Unit {
        val subscriptionJob =
            viewModelScope.launch {
                store.stateFlow.collect { subscription(it) }
            }

        val repoSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.dataFlow.collect { data ->
                    store.dispatch(UpdateData(data))
                }
            }

        val repoStateSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.dataStateFlow.collect { repoState ->
                    store.dispatch(UpdateState(repoState))
                }
            }

        val repoSubcategoryStateSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.subcategoryStateFlow.collect { subcategoryState ->
                    store.dispatch(UpdateSubcategoryState(subcategoryState))
                }
            }

        val repoDefaultSubcategorySubscription =
            viewModelScope.launch {
                liveBetOffersRepo.defaultSubcategoryFlow.collect { defaultSubcategory ->
                    store.dispatch(UpdateDefaultSelectedSubcategory(defaultSubcategory))
                }
            }

        val repoLeagueSubscription =
            viewModelScope.launch {
                liveBetOffersRepo.mutableLeagueStateFlow.collect { leagueState ->
                    store.dispatch(UpdateLeagueState(leagueState))
                }
            }

        // Check if app was in the background and see how to proceed
        val prevBgState = store.state
        // A null time means a fresh subscription rather than a return from the background, so it
        // does a plain init.
        if (backgroundedTimeMillis != null) {
            // use a longer refresh duration for app and tab backgrounding
            val shouldUseLongRefresh = backgroundedTimeMillis > RELOAD_LONG_DURATION

            if (!shouldUseLongRefresh) {
                // repurpose select sport logic to refresh live/ingame
                prevBgState.selectedSport?.let { sportTab ->
                    loadSport(prevBgState, sportTab)
                } ?: getData()
            } else {
                // Clearing first drops the stale sport, subcategory and league selections. The
                // middleware then sets no update scope because selectedSport is null.
                store.dispatch(LiveInGameAction.ClearState)
                getData()
            }
        } else {
            getData()
        }
        // The caller must invoke this to stop the store subscription and all five repository
        // collectors. Otherwise they live until viewModelScope is cancelled.
        return {
            subscriptionJob.cancel()
            repoSubscription.cancel()
            repoLeagueSubscription.cancel()
            repoStateSubscription.cancel()
            repoSubcategoryStateSubscription.cancel()
            repoDefaultSubcategorySubscription.cancel()
        }
    }

    private fun updateLiveBetOffersRepo(state: LiveInGameState) {
        // With no sport selected, or no subcategory stored for it, no update scope is sent.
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

    fun getData() {
        viewModelScope.launch(environment.io) {
            liveBetOffersRepo.init()
        }
    }

    override fun refresh(refreshAction: RefreshAction) {
        viewModelScope.launch(environment.io) {
            // isRefreshing is Compose state, so it is written on Main while the fetch runs on
            // the io dispatcher.
            withContext(Dispatchers.Main) {
                isRefreshing.value = true
            }
            when (refreshAction) {
                // init runs in this coroutine, so the flag below is cleared only after it ends.
                RefreshAction.RepositoryRefresh -> liveBetOffersRepo.init()
                is RefreshAction.LeagueRefresh -> {
                    val leaguesExpandedStatus = store.state.leaguesExpandedStatus
                    liveBetOffersRepo.refreshEventGroup(
                        displayGroupId = refreshAction.sportId,
                        subcategoryId = refreshAction.subcategoryId,
                        expandedEventGroupIds = leaguesExpandedStatus,
                        eventGroupId = refreshAction.leagueId,
                    )
                }

                is RefreshAction.PrimaryTabRefresh -> {
                    liveBetOffersRepo.getSportCategory(
                        refreshAction.sportId,
                        isRefresh = true,
                    )
                }

                is RefreshAction.SecondaryTabRefresh -> {
                    val leaguesExpandedStatus = store.state.leaguesExpandedStatus
                    // Both ids are optional in the action; without them there is nothing to
                    // reload.
                    if (refreshAction.sportId != null && refreshAction.subcategoryId != null) {
                        liveBetOffersRepo.getSportSubcategory(
                            displayGroupId = refreshAction.sportId,
                            subcategoryId = refreshAction.subcategoryId,
                            expandedEventGroupIds = leaguesExpandedStatus,
                            isRefresh = true,
                        )
                    }
                }

                else -> Unit
            }

            withContext(Dispatchers.Main) {
                isRefreshing.value = false
            }
        }
    }

    fun getSportsCategory(displayGroupId: String) {
        viewModelScope.launch(environment.io) {
            liveBetOffersRepo.getSportCategory(displayGroupId)
        }
    }

    fun getSportsSubcategory(
        sportsCategoryId: String,
        sportsSubcategoryId: Int,
        leaguesExpandedStatus: Map<SportLeaguePair, Boolean>,
    ) {
        viewModelScope.launch(environment.io) {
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
        viewModelScope.launch(environment.io) {
            liveBetOffersRepo.getEventGroup(sportsCategoryId, sportsSubcategoryId, eventGroupId)
        }
    }

    // region Fetch methods

    /**
     * Fetches the data for a selected sport. A stored subcategory allows a narrower fetch.
     * Otherwise the whole sport category is requested.
     */
    private fun loadSport(state: LiveInGameState, displayGroupId: String) {
        val subcategoryId = state.sportSelectedSubcategory[displayGroupId]

        if (subcategoryId != null) {
            getSportsSubcategory(
                displayGroupId,
                subcategoryId,
                state.leaguesExpandedStatus,
            )
        } else {
            getSportsCategory(displayGroupId)
        }
    }

    /**
     * Only expansion fetches the event group, and only when the sport has a selected
     * subcategory.
     */
    private fun loadExpandedLeague(state: LiveInGameState, eventGroupId: String) {
        val sportLeagueId = SportLeaguePair(state.selectedSport.orEmpty(), eventGroupId)
        val expanded = state.leaguesExpandedStatus[sportLeagueId].orDefault(false)
        if (expanded) {
            state.sportSelectedSubcategory[state.selectedSport.orEmpty()]?.let { subcategory ->
                getEventGroup(
                    sportsCategoryId = state.selectedSport.orEmpty(),
                    sportsSubcategoryId = subcategory,
                    eventGroupId = eventGroupId,
                )
            }
        }
    }

    // endregion

    // region Reducer methods

    private fun selectSport(
        state: LiveInGameState,
        action: SelectSport,
    ): LiveInGameState = state.copy(selectedSport = action.displayGroupId)

    private fun selectSubcategory(
        state: LiveInGameState,
        action: SelectSubcategory,
    ): LiveInGameState {
        // A subcategory change is ignored until the sport already has one selected, for example
        // after UpdateDefaultSelectedSubcategory.
        if (state.sportSelectedSubcategory[action.displayGroupId] == null) return state
        val sport = action.displayGroupId
        val newSubcategory = action.subcategoryId
        val newSubcategories =
            state.sportSelectedSubcategory.toMutableMap().apply {
                if (this[sport] != null) {
                    this[sport] = newSubcategory
                }
            }

        return state.copy(
            sportSelectedSubcategory = newSubcategories,
            selectedSport = action.displayGroupId,
        )
    }

    private fun toggleLeagueExpansion(
        state: LiveInGameState,
        action: ToggleLeagueExpansion,
    ): LiveInGameState {
        // A null selectedSport keys the league under an empty sport id.
        val sportLeagueId = SportLeaguePair(state.selectedSport.orEmpty(), action.eventGroupId)
        val newLeagues =
            state.leaguesExpandedStatus.toMutableMap().apply {
                // A missing entry counts as collapsed, so the first toggle expands the league.
                this[sportLeagueId] = !state.leaguesExpandedStatus[sportLeagueId].orDefault(false)
            }

        return state.copy(leaguesExpandedStatus = newLeagues)
    }

    private fun updateData(
        state: LiveInGameState,
        action: UpdateData,
    ): LiveInGameState {
        val categories = action.data
        val selectedSport = state.selectedSport

        val selectedSubcategory = selectedSport?.let { state.sportSelectedSubcategory[it] }
        // If the new data no longer contains the selected sport, selectedSport becomes null.
        val sportTabToSet = selectedSport.takeIf { categories.containsKey(selectedSport) }

        val newSelectedTabs =
            state.sportSelectedSubcategory.toMutableMap().apply {
                if (selectedSubcategory != null && selectedSport != null) {
                    val subcategories = categories[selectedSport]?.subcategories
                    // A selected subcategory missing from the new data is dropped. The next
                    // selectSport for this sport then falls back to a category fetch.
                    if (subcategories?.containsKey(selectedSubcategory) != true) {
                        this.remove(selectedSport)
                    }
                }
            }

        return state.copy(
            sportCategories = action.data,
            sportSelectedSubcategory = newSelectedTabs,
            selectedSport = sportTabToSet,
        )
    }

    private fun updateDefaultSelectedSubcategory(
        state: LiveInGameState,
        action: UpdateDefaultSelectedSubcategory,
    ): LiveInGameState {
        val defaultSubcategory = action.defaultSubcategory
        val displayGroupId = defaultSubcategory.displayGroupId

        // Create new maps without affecting the original state
        val newSportSelectedSubcategory =
            state.sportSelectedSubcategory.toMutableMap().apply {
                // The repository default overwrites any subcategory already chosen for this sport.
                this[displayGroupId] = defaultSubcategory.subcategoryId
            }

        val newLeaguesExpandedStatus =
            state.leaguesExpandedStatus.toMutableMap().apply {
                // Default leagues are marked expanded. Leagues already expanded stay as they are,
                // because nothing is collapsed here.
                defaultSubcategory.eventGroupIds.forEach { eventGroupId ->
                    this[SportLeaguePair(displayGroupId, eventGroupId)] = true
                }
            }

        // A new default also switches the selected sport to its display group.
        return state.copy(
            selectedSport = displayGroupId,
            sportSelectedSubcategory = newSportSelectedSubcategory,
            leaguesExpandedStatus = newLeaguesExpandedStatus,
        )
    }

    /**
     * These overloads only copy the repository, subcategory and league states into the store.
     * Data and selection are unchanged.
     */
    private fun updateData(
        state: LiveInGameState,
        action: UpdateState,
    ): LiveInGameState = state.copy(repositoryState = action.state)

    private fun updateData(
        state: LiveInGameState,
        action: UpdateSubcategoryState,
    ): LiveInGameState = state.copy(subcategoryState = action.state)

    private fun updateData(
        state: LiveInGameState,
        action: UpdateLeagueState,
    ): LiveInGameState = state.copy(leagueState = action.state)

    // endregion

    companion object {
        /**
         * Time duration of backgrounded time to use longer refresh duration
         */
        private val RELOAD_LONG_DURATION = TimeUnit.MINUTES.toMillis(8)
    }
}
