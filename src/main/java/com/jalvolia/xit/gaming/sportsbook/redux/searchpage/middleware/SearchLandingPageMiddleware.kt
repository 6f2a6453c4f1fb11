/*
 * Middleware that first forwards each action downstream, then reacts to search page actions using
 * the updated state. On resume it loads stored recent searches and then requests either
 * recommendations or results for any existing search text. Recommendations and league logos are
 * fetched concurrently in the given scope and arrive together in one LoadedRecommendations
 * dispatch. Submitting a search, or tapping recent or trending text, becomes a user-initiated
 * LoadSearchResults. Changes to recent searches are persisted, and the back button invokes the
 * optional close callback.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

import android.util.Log
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.networking.calladapter.getValue
import com.jalvolia.xit.gaming.sportsbook.init.AppStorageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetRecommendationsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Suppress("CyclomaticComplexMethod", "LongMethod")
fun createSearchLandingPageMiddleware(
    appStorageProvider: AppStorageProvider?,
    leagueMetadataRepository: LeagueMetadataRepository,
    schraderService: SchraderService,
    closePageAction: (() -> Unit)?,
    scope: CoroutineScope
): (Store<SearchPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    return createMiddleware { store, next, action ->
        next(action)
        when (action) {
            is SearchPageAction.OnResumed -> {
                // The host's stored recent searches, and any later change to them.
                appStorageProvider?.getRecentSearches { searches ->
                    store.dispatch(SearchPageAction.LoadedRecentSearches(searches))
                }?.let { store.dispatch(SearchPageAction.LoadedRecentSearches(it)) }
                handleOnResumed(store)
            }
            is SearchPageAction.LoadRecommendations -> {
                handleLoadRecommendations(scope, schraderService, leagueMetadataRepository, store, action)
            }
            is SearchPageAction.OnSearch -> {
                // A null current search is sent as an empty query instead of skipping the load.
                store.dispatch(
                    SearchPageAction.LoadSearchResults(
                        store.state.currentSearch ?: "",
                        isUserInitiated = true
                    )
                )
            }
            is SearchPageAction.TapBackButton -> {
                closePageAction?.invoke()
            }
            is SearchPageAction.SaveSearchText,
            is SearchPageAction.RemoveRecentSearch,
            is SearchPageAction.ClearAllRecentSearches -> {
                // The updated list is saved as a set, so duplicate entries are dropped. With a
                // null provider this does nothing.
                scope.launch {
                    appStorageProvider?.saveRecentSearches(store.state.recentSearches.toSet())
                }
            }
            is SearchPageAction.SelectRecentSearchText,
            is SearchPageAction.SelectTrendingSearchText -> {
                // This goes back through the middleware as OnSearch and ends up as a
                // user-initiated LoadSearchResults.
                store.dispatch(SearchPageAction.OnSearch)
            }
            else -> Unit
        }
        // The original action is returned even when further actions were dispatched above.
        action
    }
}

/**
 * Empty search text such as "" shows recommendations. Any other text, such as "nba", reloads its
 * results with isUserInitiated false.
 */
private fun handleOnResumed(store: Store<SearchPageState>) {
    val existingSearch = store.state.searchText
    if (existingSearch.isEmpty()) {
        store.dispatch(SearchPageAction.LoadRecommendations)
    } else {
        store.dispatch(SearchPageAction.LoadSearchResults(existingSearch, false))
    }
}

private fun handleLoadRecommendations(
    scope: CoroutineScope,
    schraderService: SchraderService,
    leagueMetadataRepository: LeagueMetadataRepository,
    store: Store<SearchPageState>,
    action: SearchPageAction.LoadRecommendations
) {
    scope.launch {
        // Written inside the async block and read only after await, so the dispatch carries the
        // logos, or null if that fetch failed.
        var logos: LeagueMetadataMap? = null
        // Logos are fetched alongside the recommendations; a failure there is only logged
        val logosCall = async {
            try {
                logos = leagueMetadataRepository.getLeagueMetadataMap()
            } catch (e: Exception) {
                Log.e("DkstaticService", "Logos call failed: ${e.message ?: ""}")
            }
        }
        var errorCount = 0
        var recommendations: GetRecommendationsResponse? = null
        val recommendationResult = schraderService.getRecommendations()
        if (recommendationResult.isSuccess()) {
            recommendations = recommendationResult.getValue()
        }
        // An exception and an HTTP error each add one to the count. Any non-zero count produces
        // the single generic error, while recommendations stay null unless the result succeeded.
        if (recommendationResult.exceptionOrNull() != null) errorCount += 1
        if (recommendationResult.httpErrorOrNull() != null) errorCount += 1

        // Waiting here lets both fetches be reported in one dispatch.
        logosCall.await()
        val error = if (errorCount > 0) Exception("Failed to fetch search recommendations.") else null
        store.dispatch(
            SearchPageAction.LoadedRecommendations(
                leagueMetadataMap = logos,
                response = recommendations,
                error = error
            )
        )
    }
}
