/*
 * Backs the casino game search screen with a redux store whose reducer handles only search-result
 * updates and the expanded flag. A local middleware turns back presses and game or info clicks
 * into analytics events, and for info clicks it also opens the game info modal. The store chains
 * the environment's middleware and then this local one. Field injection in the init block must
 * finish before any action reaches the handlers.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.compat.DaggerInjectorProvider
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.createMiddleware
import com.jalvolia.redux.createStore
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.analytics.SearchAnalyticsBuilder
import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CasinoGameSearchViewModel constructor(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    environmentFactory: SearchViewEnvironmentFactory
): ViewModel() {

    @Inject
    lateinit var gamesCarouselProvider: GamesCarouselProvider

    @Inject
    lateinit var trackingCoordinator: TrackingCoordinator

    val environment: SearchViewEnvironment = environmentFactory.createSearchViewEnvironment(viewModelScope)

    // Passes the action on first, then reports analytics for the user interactions it handles
    private val gameSearchMiddleware = createMiddleware { store: Store<CasinoGameSearchState>, next: (Action) -> Unit, action: Action ->
        next(action)

        // Only these three actions cause side effects. The handlers' returned state is discarded,
        // so they cannot change the store.
        when (action) {
            is CasinoGameSearchActions.BackPressed -> onBackPressed(store.state, action)
            is CasinoGameSearchActions.GameClicked -> onGameClicked(store.state, action)
            is CasinoGameSearchActions.GameInfoClicked -> onGameInfoClicked(store.state, action)
            else -> Unit
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so injection happens after
     * environment and gameSearchMiddleware exist but before the store is built. The lateinit
     * fields are read only when an action reaches a handler; reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerInjectorProvider.getInstance().inject(this)
    }

    /**
     * Must stay below environment and gameSearchMiddleware, because both are read here during
     * construction. The environment's middleware come first in the chain and gameSearchMiddleware
     * last.
     */
    val store = createStore(
        reducer = { state, action ->
            when (action) {
                is CasinoGameSearchActions.UpdateSearchState -> updateSearchState(state, action)
                is CasinoGameSearchActions.IsSearchViewExpanded -> updateSearchViewState(state, action)
                else -> state
            }
        },
        initialState = CasinoGameSearchState(),
        enhancer = applyMiddleware(
            *environment.middleware.toTypedArray(),
            gameSearchMiddleware
        )
    )

    private fun updateSearchViewState(
        state: CasinoGameSearchState,
        action: CasinoGameSearchActions.IsSearchViewExpanded
    ): CasinoGameSearchState {
        return state.copy(
            isExpanded = action.isExpanded
        )
    }

    /**
     * Merges a partial update: each null field in the action keeps the current value, but
     * loadingState is always taken from the action. For example, an action with only searchText =
     * "ro" and a new loadingState changes those two fields and leaves the game lists and banner
     * flag as they were.
     */
    private fun updateSearchState(state: CasinoGameSearchState, action: CasinoGameSearchActions.UpdateSearchState): CasinoGameSearchState {
        return state.copy(
            allGames = action.allGames ?: state.allGames,
            suggestedGames = action.suggestedGames ?: state.suggestedGames,
            searchResults = action.searchResults ?: state.searchResults,
            searchText = action.searchText ?: state.searchText,
            isNoResultsBannerVisible = action.isNoResultsBannerVisible ?: state.isNoResultsBannerVisible,
            loadingState = action.loadingState
        )
    }

    private fun onGameClicked(state: CasinoGameSearchState, action: CasinoGameSearchActions.GameClicked): CasinoGameSearchState {
        // Reports the current search text and whether any search results exist at click time.
        trackingCoordinator.trackEvent(SearchAnalyticsBuilder.buildAnalyticsOnPlayClicked(state.searchText, state.searchResults.isNotEmpty()))
        Log.i("Search","Game clicked event sent")
        return state
    }

    private fun onGameInfoClicked(state: CasinoGameSearchState, action: CasinoGameSearchActions.GameInfoClicked): CasinoGameSearchState {
        trackingCoordinator.trackEvent(SearchAnalyticsBuilder.buildAnalyticsOnInfoClicked(action.game.guid))
        Log.i("Search","Game info clicked event sent")
        gamesCarouselProvider.showGameInfoModal(action.game)
        return state
    }

    private fun onBackPressed(state: CasinoGameSearchState, action: CasinoGameSearchActions.BackPressed): CasinoGameSearchState {
        trackingCoordinator.trackEvent(SearchAnalyticsBuilder.buildAnalyticsOnBackPressed())
        Log.i("Search","Back pressed event sent")
        return state
    }
}
