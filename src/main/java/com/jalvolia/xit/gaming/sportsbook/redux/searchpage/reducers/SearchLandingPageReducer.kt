package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

/**
 * Reducer for the search landing page: the search text, the recent searches (newest first, each
 * once) and the trending searches of the recommendations. Unrecognised actions return the same
 * instance.
 */
val searchLandingPageReducer: (SearchPageState, Action) -> SearchPageState = { state, action ->
    when (action) {
        // Typing, clearing and picking a recent or trending search all set the text that the
        // next search (OnSearch) sends.
        is SearchPageAction.UpdatesSearchText ->
            state.copy(searchText = action.searchText, currentSearch = action.searchText)
        is SearchPageAction.LoadRecommendations ->
            state.copy(recommendationsLoadingState = RepositoryState.Loading)
        is SearchPageAction.LoadedRecommendations -> state.copy(
            trendingSearches = action.response?.trendingSearches.orEmpty(),
            leagueMetadataMap = action.leagueMetadataMap ?: state.leagueMetadataMap,
            recommendationsLoadingState = if (action.error == null) RepositoryState.Success else RepositoryState.Error,
        )
        is SearchPageAction.LoadedRecentSearches -> state.copy(recentSearches = action.recentSearches)
        is SearchPageAction.SaveSearchText -> state.copy(
            recentSearches = (listOf(action.searchText) + state.recentSearches.filterNot { it == action.searchText })
                .take(MAX_RECENT_SEARCHES),
        )
        is SearchPageAction.RemoveRecentSearch ->
            state.copy(recentSearches = state.recentSearches.filterIndexed { index, _ -> index != action.index })
        is SearchPageAction.ClearAllRecentSearches -> state.copy(recentSearches = emptyList())
        else -> state
    }
}

/**
 * The landing page lists at most this many recent searches; the oldest drops off.
 */
private const val MAX_RECENT_SEARCHES = 5
