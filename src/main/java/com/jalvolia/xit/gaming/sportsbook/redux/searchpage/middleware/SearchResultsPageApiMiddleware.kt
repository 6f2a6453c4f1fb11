/*
 * Turns search-page request actions into calls on the Schrader service and reports each outcome as
 * a new action on the same store. Every action is first handed to next, so the rest of the chain
 * handles it before any request starts. For each handled request, a coroutine in the given scope
 * reads the V2 feature flag from store state, calls the V1 or V2 endpoint, and dispatches a
 * matching loaded or response action carrying the response or an error. TopDomainViewMore is the
 * exception: it makes no call itself and instead dispatches a LoadMoreSearchResults built from
 * state, which comes back through this middleware.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetSearchResultsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderError
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.SchraderService
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Requests run in the supplied scope, so cancelling that scope cancels any coroutine launched here
 * before it reaches its result dispatch.
 */
fun createSearchResultsPageApiMiddleware(
    schraderService: SchraderService,
    scope: CoroutineScope
): (Store<SearchPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    return createMiddleware { store, next, action ->
        next(action)
        // Any action not matched below only goes through next and starts no request.
        when (action) {
            is SearchPageAction.LoadSearchResults -> {
                // The call runs without blocking the dispatch; nothing cancels an earlier search,
                // so overlapping searches dispatch their results in the order they finish.
                scope.launch {
                    var data: GetSearchResultsResponse? = null

                    // Counts the two failure sources, an exception and an HTTP error; only whether
                    // the count is above zero matters, so an HTTP error alone (count 1) and both
                    // together (count 2) produce the same error.
                    var errorCount = 0
                    // The flag is read when the coroutine runs, so each request picks its endpoint
                    // version independently.
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        schraderService.getSearchResults(action.searchText)
                    } else {
                        schraderService.getSearchResultsV2(action.searchText)
                    }

                    // data is only set on success and otherwise stays null in the dispatched
                    // action.
                    result.onSuccess { response ->
                        data = response
                        // The search text is saved only when the response has tabs, and
                        // SaveSearchText is dispatched before LoadedSearchResults.
                        if (response.tabs != null) {
                            store.dispatch(SearchPageAction.SaveSearchText(action.searchText))
                        }
                    }.exceptionOrNull()
                        ?.let { ++errorCount }

                    // An HTTP error is checked separately from the exception and raises the same
                    // count.
                    result.httpErrorOrNull()?.let { ++errorCount }

                    // Dispatched on success and failure alike; on failure searchId and response
                    // are null and the error is a fixed message that carries no original cause.
                    store.dispatch(
                        SearchPageAction.LoadedSearchResults(
                            searchId = data?.searchId,
                            isUserInitiated = action.isUserInitiated,
                            response = data,
                            error = if (errorCount > 0) Exception("Failed to fetch search results.") else null
                        )
                    )
                }
            }

            is SearchPageAction.LoadMoreSearchResults -> {
                scope.launch {
                    var data: GetSearchResultsResponse? = null

                    var errorCount = 0
                    // Same flow as the first search, with cursor, entity and existingMarketIds
                    // passed unchanged from the action.
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        schraderService.getMoreSearchResults(
                            action.searchText,
                            action.cursor,
                            action.entity,
                            action.existingMarketIds
                        )
                    } else {
                        schraderService.getMoreSearchResultsV2(
                            action.searchText,
                            action.cursor,
                            action.entity,
                            action.existingMarketIds
                        )
                    }

                    result.onSuccess { response ->
                        data = response
                    }.exceptionOrNull()
                        ?.let { ++errorCount }

                    result.httpErrorOrNull()?.let { ++errorCount }

                    // Carries the requested entity back alongside the response, or alongside the
                    // generic error.
                    store.dispatch(
                        SearchPageAction.LoadedMoreSearchResults(
                            entity = action.entity,
                            response = data,
                            error = if (errorCount > 0) Exception("Failed to fetch more search results.") else null
                        )
                    )
                }
            }
            is SearchPageAction.RefreshSportTab,
            is SearchPageAction.LoadTab -> {
                // Both actions share this branch; the safe cast supplies LoadTab's id, otherwise
                // the id comes from RefreshSportTab.
                val primaryTabId =
                    (action as? SearchPageAction.LoadTab)?.primaryTabId
                        ?: (action as SearchPageAction.RefreshSportTab).primaryTabId
                scope.launch {
                    var data: GetSearchResultsResponse? = null

                    var errorCount = 0
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        // Unlike the first search, the search text comes from store state rather
                        // than from the action.
                        schraderService.getTab(primaryTabId, store.state.searchText)
                    } else {
                        schraderService.getTabV2(primaryTabId, store.state.searchText)
                    }

                    result.onSuccess { response ->
                        data = response
                    }.exceptionOrNull()
                        ?.let { ++errorCount }

                    result.httpErrorOrNull()?.let { ++errorCount }

                    // LoadedTab pairs the tab id with the response or the generic error.
                    store.dispatch(
                        SearchPageAction.LoadedTab(
                            primaryTabId = primaryTabId,
                            response = data,
                            error = if (errorCount > 0) Exception("Failed to fetch search results.") else null
                        )
                    )
                }
            }
            is SearchPageAction.RefreshSecondaryTab,
            is SearchPageAction.LoadEntity -> {
                // Both tab ids are taken from whichever of the two actions arrived, using the same
                // cast pattern as the tab branch.
                val primaryTabId =
                    (action as? SearchPageAction.LoadEntity)?.primaryTabId
                        ?: (action as SearchPageAction.RefreshSecondaryTab).primaryTabId
                val secondaryTabId =
                    (action as? SearchPageAction.LoadEntity)?.secondaryTabId
                        ?: (action as SearchPageAction.RefreshSecondaryTab).secondaryTabId
                scope.launch {
                    // A missing secondary tab or a null entity name both become an empty string
                    // sent to the service.
                    val entityName = store.state.secondaryTabs[secondaryTabId]?.entityName.orEmpty()
                    var data: GetSearchResultsResponse? = null
                    // This branch keeps the actual throwable and HTTP status instead of a counted
                    // generic error.
                    var error: Throwable? = null
                    var code: Int? = null
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        schraderService.getEntity(primaryTabId, store.state.searchText, entityName)
                    } else {
                        schraderService.getEntityV2(primaryTabId, store.state.searchText, entityName)
                    }

                    result.onSuccess { response ->
                        data = response
                    }

                    // Any exception is stored as-is until an HTTP error below overrides it.
                    result.exceptionOrNull()?.let { error = it }

                    // An HTTP error replaces any exception with the server's developer message
                    result.httpErrorOrNull()?.let { (errorStatus: ErrorStatus?, statusCode) ->
                        error = Throwable(errorStatus?.developerMessage.orEmpty())
                        // The status code is set only for HTTP errors and stays null on success or
                        // on a plain exception.
                        code = statusCode
                    }

                    // A SchraderError is built even on success, with both fields null, so a
                    // consumer has to check its fields rather than whether error is null.
                    store.dispatch(
                        SearchPageAction.LoadedEntity(
                            primaryTabId = primaryTabId,
                            secondaryTabId = secondaryTabId,
                            response = data,
                            error = SchraderError(throwable = error, httpErrorCode = code)
                        )
                    )
                }
            }
            is SearchPageAction.TopDomainViewMore -> {
                // Builds the follow-up request entirely from state keyed by the domain; a domain
                // missing from any map yields an empty search text, cursor, entity or id set.
                store.dispatch(
                    SearchPageAction.LoadMoreSearchResults(
                        searchText = store.state.currentSearch.orEmpty(),
                        cursor = store.state.nextCursor[action.domain].orEmpty(),
                        entity = store.state.domainEntity[action.domain].orEmpty(),
                        existingMarketIds = store.state.domainMarketStates[action.domain]?.markets?.filter {
                            // Only markets that do not maintain selections count as existing; for
                            // markets A (false) and B (true) the set is just A's id, and toSet
                            // drops repeated ids.
                            it.maintainSelections.not()
                        }?.map {
                            it.id
                        }?.toSet() ?: setOf()
                    )
                )
            }

            is SearchPageAction.SportSectionViewMore -> {
                scope.launch {
                    var data: GetSearchResultsResponse? = null

                    var errorCount = 0
                    // Resolved from the secondary tab in state, as in the entity branch.
                    val entityName = store.state.secondaryTabs[action.secondaryTabId]?.entityName.orEmpty()
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        // Sends the event group, cursor and existingEntities from the action,
                        // along with the search text and entity name from state.
                        schraderService.getSportViewMore(
                            action.primaryTabId,
                            store.state.searchText,
                            entityName,
                            action.eventGroupId,
                            action.cursor,
                            action.existingEntities
                        )
                    } else {
                        schraderService.getSportViewMoreV2(
                            action.primaryTabId,
                            store.state.searchText,
                            entityName,
                            action.eventGroupId,
                            action.cursor,
                            action.existingEntities
                        )
                    }

                    result.onSuccess { response ->
                        data = response
                    }.exceptionOrNull()
                        ?.let { ++errorCount }

                    result.httpErrorOrNull()?.let { ++errorCount }

                    // Echoes the primary tab, secondary tab and event group ids so the result can
                    // be matched to the section that asked.
                    store.dispatch(
                        SearchPageAction.SportViewMoreResponse(
                            primaryTabId = action.primaryTabId,
                            secondaryTabId = action.secondaryTabId,
                            eventGroupId = action.eventGroupId,
                            response = data,
                            error = if (errorCount > 0) Exception("Failed to fetch search results.") else null
                        )
                    )
                }
            }
            is SearchPageAction.LeaguesSectionViewMore -> {
                scope.launch {
                    var data: GetSearchResultsResponse? = null

                    var errorCount = 0
                    // Resolved from state in the same way as the sport branch.
                    val entityName = store.state.secondaryTabs[action.secondaryTabId]?.entityName.orEmpty()
                    val result = if (!store.state.featureFlagState.isSearchPageV2Enabled) {
                        // The leagues call takes only the cursor, with no event group or existing
                        // entities.
                        schraderService.getLeaguesViewMore(
                            action.primaryTabId,
                            store.state.searchText,
                            entityName,
                            action.cursor
                        )
                    } else {
                        schraderService.getLeaguesViewMoreV2(
                            action.primaryTabId,
                            store.state.searchText,
                            entityName,
                            action.cursor
                        )
                    }

                    result.onSuccess { response ->
                        data = response
                    }.exceptionOrNull()
                        ?.let { ++errorCount }

                    result.httpErrorOrNull()?.let { ++errorCount }

                    // Carries both tab ids with the response or the generic error.
                    store.dispatch(
                        SearchPageAction.LeaguesViewMoreResponse(
                            primaryTabId = action.primaryTabId,
                            secondaryTabId = action.secondaryTabId,
                            response = data,
                            error = if (errorCount > 0) Exception("Failed to fetch search results.") else null
                        )
                    )
                }
            }
        }
        // The lambda's value is the received action, returned after the synchronous work; launched
        // requests finish later.
        action
    }
}
