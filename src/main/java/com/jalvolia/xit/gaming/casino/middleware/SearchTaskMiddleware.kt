/*
 * Reacts to search actions after the rest of the chain has handled them. A search text update
 * cancels any pending search and launches a new coroutine in the given scope. That coroutine
 * dispatches a Loading state, waits half a second, then filters allGames by name and dispatches
 * the outcome. Collapsing the search view resets results and text while keeping the game lists.
 * The top-level searchJob is the one shared slot for the pending search, so a newer update cancels
 * the older one.
 */
package com.jalvolia.xit.gaming.casino.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchActions
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Top-level and mutable, so every middleware built by searchTaskMiddleware shares this single
 * slot, not one per store.
 */
var searchJob: Job? = null

fun searchTaskMiddleware(scope: CoroutineScope): (Store<CasinoGameSearchState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        when (action) {
            is CasinoGameSearchActions.UpdateSearchText -> updateSearchText(store, action, scope)
            is CasinoGameSearchActions.IsSearchViewExpanded -> updateSearchViewState(store, action)
        }
        // The middleware yields the action itself; the state returned by updateSearchText is
        // discarded here.
        action
    }

private fun updateSearchViewState(
    store: Store<CasinoGameSearchState>,
    action: CasinoGameSearchActions.IsSearchViewExpanded
) {
    // Only a collapse dispatches anything; expanding leaves state untouched.
    if(!action.isExpanded){
        store.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = emptyList(),
                suggestedGames = store.state.suggestedGames,
                allGames = store.state.allGames,
                isNoResultsBannerVisible = false,
                searchText = "",
                loadingState = LoadingState.NotStarted
            )
        )
    }
}

private fun updateSearchText(
    middlewareAPI: Store<CasinoGameSearchState>,
    action: CasinoGameSearchActions.UpdateSearchText,
    scope: CoroutineScope
): CasinoGameSearchState {
    // Cancelling before the new launch stops the older job at its delay, so only the latest text
    // ever reaches filtering.
    searchJob?.cancel()
    searchJob = scope.launch {
        // This Loading update copies text and results from the current state, not from the action,
        // so old results stay visible while waiting.
        middlewareAPI.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = middlewareAPI.state.searchResults,
                suggestedGames = middlewareAPI.state.suggestedGames,
                allGames = middlewareAPI.state.allGames,
                isNoResultsBannerVisible = false,
                searchText = middlewareAPI.state.searchText,
                loadingState = LoadingState.Loading
            )
        )
        // Debounce: a newer search text cancels this job before filtering starts
        delay(0.5.seconds)
        // The filter is not a suspending call, so once the delay has passed it runs to the end
        // even if a newer search cancels the job.
        filterSearchResultsAsync(middlewareAPI, action.searchText)
    }

    // A null searchText in the action keeps the current text.
    return middlewareAPI.state.copy(searchText = action.searchText ?: middlewareAPI.state.searchText)
}

private fun filterSearchResultsAsync(
    middleware: Store<CasinoGameSearchState>,
    searchText: String?
) {
    // Null text gives NotStarted, while an empty string gives Success; both clear the results and
    // hide the banner.
    if (searchText == null) {
        middleware.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = emptyList(),
                suggestedGames = middleware.state.suggestedGames,
                allGames = middleware.state.allGames,
                isNoResultsBannerVisible = false,
                loadingState = LoadingState.NotStarted,
                searchText = searchText
            )
        )
        return
    } else if (searchText.isEmpty()) {
        middleware.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = emptyList(),
                suggestedGames = middleware.state.suggestedGames,
                allGames = middleware.state.allGames,
                isNoResultsBannerVisible = false,
                loadingState = LoadingState.Success,
                searchText = searchText
            )
        )
        return
    }
    val searchResultsForJalvoLia = mutableListOf<Game>()
    val searchResultsForOtherProviders = mutableListOf<Game>()
    var searchResultFound = false
    for (game in middleware.state.allGames) {
        // This is a case-insensitive substring test, so "sLo" matches a game named "Slots".
        val found = game.name.contains(searchText, ignoreCase = true)
        if (found) {
            // Games whose provider contains "JalvoLia" come first; a null provider counts as
            // other.
            if (game.provider?.contains("JalvoLia") == true) {
                searchResultsForJalvoLia.add(game)
            } else {
                searchResultsForOtherProviders.add(game)
            }
            searchResultFound = true
        }
    }
    // Only when no name matched at all does the no-results banner show, with NotFound.
    if (!searchResultFound) {
        middleware.dispatch(
            CasinoGameSearchActions.UpdateSearchState(
                searchResults = emptyList(),
                suggestedGames = middleware.state.suggestedGames,
                allGames = middleware.state.allGames,
                isNoResultsBannerVisible = true,
                loadingState = LoadingState.NotFound,
                searchText = searchText
            )
        )
        return
    }
    // Each group is sorted by name on its own, so a JalvoLia game named "Zeta" still comes before
    // another provider's "Alpha".
    if (searchResultsForJalvoLia.size > 1) {
        searchResultsForJalvoLia.sortBy { it.name }
    }
    if (searchResultsForOtherProviders.size > 1) {
        searchResultsForOtherProviders.sortBy { it.name }
    }
    val combinedSearchResults = searchResultsForJalvoLia + searchResultsForOtherProviders
    // At most 50 results, e.g. 73 matches keep only the first 50, JalvoLia games first.
    val finalResults = if (combinedSearchResults.size > 50) {
        // The range is inclusive, so indices 0 to 49 give exactly 50 games.
        combinedSearchResults.slice(0..49)
    } else {
        combinedSearchResults
    }
    middleware.dispatch(
        CasinoGameSearchActions.UpdateSearchState(
            searchResults = finalResults,
            suggestedGames = middleware.state.suggestedGames,
            allGames = middleware.state.allGames,
            isNoResultsBannerVisible = false,
            loadingState = LoadingState.Success,
            searchText = searchText
        )
    )
}
