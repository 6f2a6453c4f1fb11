/*
 * Reduces search-page actions into new immutable SearchPageState copies for the search results
 * screen. A new search marks loading and clears the tab-related maps. The loaded response is read
 * from its first tab into per-domain market states, entity names, sort orders and cursors. A "view
 * more" request marks one domain as loading, and its later page is merged into that domain's
 * existing markets, with the domain found by the entity name stored at first load. Live updates
 * replace a domain's market state, or a tab section's markets, only when an entry already exists,
 * and every handler copies a map before writing to it so the previous state stays unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.EntityResult
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetSearchResultsResponse
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPrimaryTab
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain.Links
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain.Navigation
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain.OutrightMarkets
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain.PropMarkets
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain.UpcomingEvents
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchTabContent
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions.CombineMarketResponses
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Any action not listed falls through to the else branch and returns the same state instance.
 */
val searchResultsPageReducer = { state: SearchPageState, action: Action ->
    when (action) {
        is SearchPageAction.LoadSearchResults -> handleLoadingSearchResults(state)
        is SearchPageAction.LoadedSearchResults ->
            handleSearchResults(state, action.response, action.error)
        is SearchPageAction.LoadedMoreSearchResults ->
            handleMoreSearchResults(state, action.entity, action.response, action.error)
        is SearchPageAction.UpdateReceived -> handleUpdateReceived(state, action.domain, action.update)
        is SearchPageAction.TopDomainViewMore -> {
            // Only this domain is set to Loading, and the other domains' view-more states stay as
            // they were; handleMoreSearchResults later replaces it with Error, Success or Empty.
            val stateMap = state.domainViewMoreRepositoryState.toMutableMap()
            stateMap[action.domain] = RepositoryState.Loading
            state.copy(domainViewMoreRepositoryState = stateMap)
        }
        is SearchPageAction.LoadedTab -> {
            // Only the "top" tab is parsed here, with the same logic as a full search load; a
            // LoadedTab for any other tab id leaves the state unchanged.
            if (action.primaryTabId == "top") {
                handleSearchResults(state, action.response, action.error)
            } else {
                state
            }
        }
        is SearchPageAction.TabUpdateReceived -> handleTabUpdateReceived(state, action)
        else -> state
    }
}

/**
 * Resets the tab maps and marks results as loading, but keeps domainMarketStates, domainEntity,
 * domainSortOrder and nextCursor until handleSearchResults overwrites them with the new response.
 */
private fun handleLoadingSearchResults(current: SearchPageState): SearchPageState {
    return current.copy(
        resultsLoadingState = RepositoryState.Loading,
        primaryTabs = emptyList(),
        selectedSecondaryTab = emptyMap(),
        tabState = emptyMap(),
        secondaryTabs = emptyMap(),
        secondaryTabsByPrimary = emptyMap(),
        sportSectionCursor = emptyMap(),
        tabContentState = emptyMap(),
        tabContent = emptyMap(),
        sportViewMoreState = emptyMap(),
    )
}

private fun handleUpdateReceived(
    current: SearchPageState,
    domain: SearchSubcategoryDomain,
    update: MarketsState
): SearchPageState {
    // Updates apply only to domains that already hold a market state; the action carries the
    // domain's state with the update applied. Otherwise the state is returned unchanged.
    return current.domainMarketStates[domain]
        ?.let { update }
        ?.let { updatedState ->
            val updatedMarketStates = current.domainMarketStates.toMutableMap()
            // The copied map is written, not the one held by the current state.
            updatedMarketStates[domain] = updatedState
            current.copy(domainMarketStates = updatedMarketStates)
        }
        .orDefault(current)
}

/**
 * Builds the page state from a full search response; data is still parsed when an error arrives
 * with a non-null response, but the loading state is then Error.
 */
private fun handleSearchResults(
    current: SearchPageState,
    response: GetSearchResultsResponse?,
    error: Throwable?
): SearchPageState {
    // Success needs both conditions: a null error with a null response, or a response paired with
    // an error, both give Error.
    val repositoryState =
        if (error == null && response != null) RepositoryState.Success else
            RepositoryState.Error

    // Only the first tab feeds the domain content; the remaining tabs only add entries to
    // primaryTabs.
    val tab = response?.tabs?.getOrNull(0)

    // Each market domain reads its own key ("event", "outrightMarket", "propMarket"), and a
    // missing key gives an empty subscription list.
    val webSocketSubscriptionPartials = tab?.websocketSubscriptionPartials ?: mapOf()

    val eventEntities = tab?.eventResults
    // Combining into a fresh default state discards the market data of any earlier search instead
    // of merging with it.
    val oddsState = MarketsStateUtil.combineMarketResponses(
        MarketsState.default(),
        CombineMarketResponses(
            eventEntities?.results?.map {
                MarketsResponse.fromEventGroup(
                    it.events,
                    it.maintainSelections,
                    webSocketSubscriptionPartials["event"] ?: listOf(),
                )
            }
        )
    )

    val outrightEntities = tab?.outrightMarketResults
    val outrightsState = MarketsStateUtil.combineMarketResponses(
        MarketsState.default(),
        CombineMarketResponses(
            outrightEntities?.results?.map {
                MarketsResponse.fromEventGroup(
                    it.markets,
                    it.maintainSelections,
                    webSocketSubscriptionPartials["outrightMarket"] ?: listOf(),
                )
            }
        )
    )

    val propEntities = tab?.propMarketResults
    val propsState = MarketsStateUtil.combineMarketResponses(
        MarketsState.default(),
        CombineMarketResponses(
            propEntities?.results?.map {
                MarketsResponse.fromEventGroup(
                    it.markets,
                    it.maintainSelections,
                    webSocketSubscriptionPartials["propMarket"] ?: listOf(),
                )
            }
        )
    )

    val navigationEntities = tab?.navigationResults
    val linkEntities = tab?.linkResults

    // Navigation and Links have no market state; their entities are stored directly as
    // navigationResults and linkResults.
    val domainMarketState = mapOf(
        UpcomingEvents to oddsState,
        OutrightMarkets to outrightsState,
        PropMarkets to propsState,
    )
    // These names are the lookup key that handleMoreSearchResults uses to map a "view more" entity
    // back to its domain.
    val domainEntity = mapOf(
        UpcomingEvents to eventEntities?.name,
        OutrightMarkets to outrightEntities?.name,
        PropMarkets to propEntities?.name,
        Navigation to navigationEntities?.name,
        Links to linkEntities?.name,
    )
    // A missing category sorts last: with events at sortOrder 2 and no prop results,
    // UpcomingEvents gets 2 and PropMarkets gets Int.MAX_VALUE.
    val domainSortOrder = mapOf(
        UpcomingEvents to eventEntities?.sortOrder.orDefault(Int.MAX_VALUE),
        OutrightMarkets to outrightEntities?.sortOrder.orDefault(Int.MAX_VALUE),
        PropMarkets to propEntities?.sortOrder.orDefault(Int.MAX_VALUE),
        Navigation to navigationEntities?.sortOrder.orDefault(Int.MAX_VALUE),
        Links to linkEntities?.sortOrder.orDefault(Int.MAX_VALUE),
    )
    // Each domain's cursor for the next page is null when the response has no entity for that
    // category.
    val domainPath = mapOf(
        UpcomingEvents to eventEntities?.nextCursor,
        OutrightMarkets to outrightEntities?.nextCursor,
        PropMarkets to propEntities?.nextCursor,
        Navigation to navigationEntities?.nextCursor,
        Links to linkEntities?.nextCursor
    )
    // The "top" tab is dropped when none of its categories has results
    val selectedPrimaryTabs = response?.tabs
        ?.filterNot { searchTab ->
            searchTab.tabId == "top" &&
            listOf(
                searchTab.linkResults?.hasResults,
                searchTab.eventResults?.hasResults,
                searchTab.propMarketResults?.hasResults,
                searchTab.outrightMarketResults?.hasResults,
                searchTab.leagueResults?.hasResults,
                searchTab.navigationResults?.hasResults
            )
                .all {
                    // A null hasResults counts as no results, so a "top" tab whose six flags are
                    // all null or false is dropped, and one true flag keeps it. Tabs with other
                    // ids are always kept.
                    it != true
                }
        }
        ?.map {
            // A null tab name becomes an empty string.
            SearchPrimaryTab(
                tabId = it.tabId,
                tabName = it.tabName ?: ""
            )
        }

    // View-more states are cleared so that Loading or Error marks from the previous search do not
    // carry over.
    return current.copy(
        resultsLoadingState = repositoryState,
        navigationResults = navigationEntities,
        linkResults = linkEntities,
        nextCursor = domainPath,
        domainEntity = domainEntity,
        domainSortOrder = domainSortOrder,
        domainMarketStates = domainMarketState,
        domainViewMoreRepositoryState = emptyMap(),
        primaryTabs = selectedPrimaryTabs ?: emptyList()
    )
}

/**
 * Merges a further page of results into the domain whose stored entity name equals entity.
 */
private fun handleMoreSearchResults(
    current: SearchPageState,
    entity: String,
    response: GetSearchResultsResponse?,
    error: Throwable?
): SearchPageState {
    // The first domain with a matching name is used; when none matches, domain is null, no error
    // is recorded, and the when below returns current.
    val domain = current.domainEntity.keys.firstOrNull { current.domainEntity[it] == entity }

    // On error, the domain is marked Error and the response is not read, so markets and cursor
    // stay as they were.
    if (domain != null && error != null) {
        val repositoryStateMap = current.domainViewMoreRepositoryState.toMutableMap()
        repositoryStateMap[domain] = RepositoryState.Error
        return current.copy(domainViewMoreRepositoryState = repositoryStateMap)
    }

    val tab = response?.tabs?.getOrNull(0)
    val webSocketSubscriptionParams = tab?.websocketSubscriptionPartials ?: mapOf()

    // Only the three market domains are paged here; Navigation, Links and null fall to the else
    // branch.
    return when (domain) {
        UpcomingEvents -> {
            val eventEntities = tab?.eventResults
            // Starting from the domain's existing state, or a default state if it has none, keeps
            // the earlier pages and appends the new one.
            val updatedOddsState = MarketsStateUtil.combineMarketResponses(
                current.domainMarketStates[UpcomingEvents].orDefault(MarketsState.default()),
                CombineMarketResponses(
                    eventEntities?.results?.map {
                        MarketsResponse.fromEventGroup(
                            it.events,
                            it.maintainSelections,
                            webSocketSubscriptionParams["event"]
                                ?: listOf(),
                        )
                    }
                )
            )
            updateStateForDomain(current, UpcomingEvents, updatedOddsState, eventEntities)
        }

        OutrightMarkets -> {
            val outrightEntities = tab?.outrightMarketResults
            val updatedOutrightsState = MarketsStateUtil.combineMarketResponses(
                current.domainMarketStates[OutrightMarkets].orDefault(MarketsState.default()),
                CombineMarketResponses(
                    outrightEntities?.results?.map {
                        MarketsResponse.fromEventGroup(
                            it.markets,
                            it.maintainSelections,
                            webSocketSubscriptionParams["outrightMarket"]
                                ?: listOf(),
                        )
                    },
                )
            )
            updateStateForDomain(current, OutrightMarkets, updatedOutrightsState, outrightEntities)
        }

        PropMarkets -> {
            val propEntities = tab?.propMarketResults
            val updatedPropOddsState = MarketsStateUtil.combineMarketResponses(
                current.domainMarketStates[PropMarkets].orDefault(MarketsState.default()),
                CombineMarketResponses(
                    propEntities?.results?.map {
                        MarketsResponse.fromEventGroup(
                            it.markets,
                            it.maintainSelections,
                            webSocketSubscriptionParams["propMarket"]
                                ?: listOf(),
                        )
                    }
                )
            )
            updateStateForDomain(current, PropMarkets, updatedPropOddsState, propEntities)
        }

        else -> current
    }
}

/**
 * Stores one domain's merged markets, its new cursor and its view-more outcome, each in a copied
 * map.
 */
private fun updateStateForDomain(
    current: SearchPageState,
    domain: SearchSubcategoryDomain,
    updatedMarketState: MarketsState,
    entityResult: EntityResult?
): SearchPageState {
    val domainStateMap = current.domainMarketStates.toMutableMap()
    domainStateMap[domain] = updatedMarketState

    val domainNextCursor = current.nextCursor.toMutableMap()
    // The cursor is replaced, not kept, so it becomes null when the page has no entity for this
    // domain.
    domainNextCursor[domain] = entityResult?.nextCursor

    val domainViewMoreRepositoryState = current.domainViewMoreRepositoryState.toMutableMap()
    // A hasResults value of true gives Success; false or a missing entity gives Empty.
    domainViewMoreRepositoryState[domain] = if (entityResult?.hasResults == true) {
        RepositoryState.Success
    } else RepositoryState.Empty

    return current.copy(
        nextCursor = domainNextCursor,
        domainMarketStates = domainStateMap,
        domainViewMoreRepositoryState = domainViewMoreRepositoryState
    )
}

/**
 * Replaces one section's markets inside a secondary tab's market content.
 */
private fun handleTabUpdateReceived(
    current: SearchPageState,
    action: SearchPageAction.TabUpdateReceived
): SearchPageState {
    val secondaryTabId = action.secondaryTabId
    val sectionId = action.sectionId

    // A missing tab, or content of any type other than MarketSearchTabContent, leaves the state
    // unchanged.
    val existingTabContent =
        current.tabContent[secondaryTabId] as? SearchTabContent.MarketSearchTabContent
            ?: return current

    // An update for a section with no stored market is dropped rather than creating one; the
    // action carries the section's markets with the update applied.
    existingTabContent.markets[sectionId] ?: return current
    val updatedMarket = action.update

    val updatedMarkets = existingTabContent.markets.toMutableMap()
    updatedMarkets[sectionId] = updatedMarket

    val updatedTabContent = existingTabContent.copy(markets = updatedMarkets)
    // The updated content goes into a copy of the tab map, so the other tabs' entries are kept.
    val newTabContent = current.tabContent.toMutableMap()
    newTabContent[secondaryTabId] = updatedTabContent

    return current.copy(tabContent = newTabContent)
}
