/*
 * Reduces search-page navigation actions into new SearchPageState copies, covering primary tabs,
 * the secondary entity tabs under them, and paged "view more" sections. A primary tab is marked
 * Loading, and its response is then split into one secondary tab per result group, with one of
 * them chosen as the default. Other secondary tabs are filled later through LoadEntity and
 * LoadedEntity. View-more actions merge or append extra pages into the stored content and keep one
 * cursor per section. State is keyed three ways: tabState by primary tab id, tabContentState and
 * tabContent by secondary tab id, and sportViewMoreState and sportSectionCursor by section id.
 * Refresh handlers derive section ids from the content still in state, so they read it before
 * removing it.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.GetSearchResultsResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.SchraderError
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchEntityType
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchTabContent
import com.jalvolia.xit.gaming.sportsbook.repository.markets.MarketsActions
import com.jalvolia.xit.gaming.sportsbook.util.MarketsStateUtil
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Dispatches each SearchPageAction to its handler, and any other action returns the same state
 * instance unchanged.
 */
val searchResultsTabNavigationReducer: (SearchPageState, Action) -> SearchPageState = { state, action ->
    when (action) {
        is SearchPageAction.LoadTab ->
            handleLoadTab(state, action.primaryTabId)
        is SearchPageAction.RefreshSportTab ->
            handleRefreshSportsTab(state, action.primaryTabId)
        is SearchPageAction.LoadedTab ->
            // Results for the top tab are not handled by this reducer
            if (action.primaryTabId != "top") {
                handleLoadedSportTab(state, action.primaryTabId, action.response, action.error)
            } else {
                // The "top" tab keeps whatever tabState this reducer last gave it, which is
                // Loading after a LoadTab.
                state
            }
        is SearchPageAction.LoadEntity ->
            handleLoadEntity(state, action.primaryTabId, action.secondaryTabId)
        is SearchPageAction.RefreshSecondaryTab ->
            handleRefreshSecondaryTab(state, action.secondaryTabId)
        is SearchPageAction.LoadedEntity ->
            handleLoadedEntity(state, action.primaryTabId, action.secondaryTabId, action.response, action.error)
        is SearchPageAction.SportSectionViewMore ->
            handleLoadSportViewMore(state, action.secondaryTabId, action.eventGroupId)
        is SearchPageAction.LeaguesSectionViewMore ->
            handleLoadLeaguesViewMore(state, action.secondaryTabId)
        is SearchPageAction.SportViewMoreResponse ->
            handleLoadedSportViewMore(state, action.primaryTabId, action.secondaryTabId, action.eventGroupId, action.response, action.error)
        is SearchPageAction.LeaguesViewMoreResponse ->
            handleLoadedLeaguesViewMore(state, action.primaryTabId, action.secondaryTabId, action.response, action.error)
        else -> state
    }
}

/**
 * Marks the primary tab Loading and selects it. Its previous secondary tabs, selection and content
 * are left in place until a LoadedTab replaces them.
 */
internal fun handleLoadTab(
    state: SearchPageState,
    primaryTabId: String
): SearchPageState = state.copy(
    tabState = state.tabState.toMutableMap().apply {
        put(primaryTabId, RepositoryState.Loading)
    },
    selectedPrimaryTab = primaryTabId,
)

internal fun handleRefreshSportsTab(
    state: SearchPageState,
    primaryTabId: String
): SearchPageState {
    val tabToRefresh = primaryTabId
    // A primary tab with no recorded secondary tabs gives an empty list, so only its tabState is
    // reset and its selection removed.
    val secondaryTabsToRefresh = state.secondaryTabsByPrimary[tabToRefresh] ?: emptyList()

    // Section ids must be collected while tabContent still holds the old content, because
    // getSectionIds reads that content and the copy below removes it.
    val sectionIds = secondaryTabsToRefresh.flatMap { secondaryTabId ->
        getSectionIds(
            secondaryTab = state.secondaryTabs[secondaryTabId],
            searchTabContent = state.tabContent[secondaryTabId],
        )
    }

    return state.copy(
        tabState = state.tabState.toMutableMap().apply {
            put(tabToRefresh, RepositoryState.Loading)
        },
        secondaryTabsByPrimary = state.secondaryTabsByPrimary.toMutableMap().apply {
            // Dropping the secondary tab list and the selection makes the next LoadedTab rebuild
            // both. Entries in secondaryTabs are not removed here, and the next load overwrites
            // them by id.
            remove(tabToRefresh)
        },
        selectedSecondaryTab = state.selectedSecondaryTab
            .toMutableMap()
            .apply {
                remove(tabToRefresh)
            },
        tabContentState = state.tabContentState
            .toMutableMap()
            .apply {
                secondaryTabsToRefresh.forEach { secondaryTabId ->
                    put(secondaryTabId, RepositoryState.Loading)
                }
            },
        tabContent = state.tabContent
            .toMutableMap()
            .apply {
                secondaryTabsToRefresh.forEach { secondaryTabId ->
                    remove(secondaryTabId)
                }
            },
        sportViewMoreState = state.sportViewMoreState
            .toMutableMap()
            .apply {
                // Clears view-more status and cursors for every section of the refreshed content,
                // so paging restarts from the fresh response.
                sectionIds.forEach { sectionId ->
                    remove(sectionId)
                }
            },
        sportSectionCursor = state.sportSectionCursor
            .toMutableMap()
            .apply {
                sectionIds.forEach { sectionId ->
                    remove(sectionId)
                }
            },
    )
}

/**
 * Builds the secondary tabs for one primary tab from its matching entry in response.tabs. Groups
 * are checked in a fixed order: events, props, futures, leagues. Each group with hasResults adds a
 * tab. Each group with a non-empty results list overwrites the default tab and content. The
 * default is therefore the last such group in that order; if events and leagues both have results,
 * leagues becomes the default whatever its sortOrder.
 */
internal fun handleLoadedSportTab(
    state: SearchPageState,
    primaryTabId: String,
    response: GetSearchResultsResponse?,
    error: Throwable?,
): SearchPageState {
    val result = response?.tabs?.firstOrNull { it.tabId == primaryTabId }

    val entityCandidates = mutableListOf<SearchSecondaryTab>()
    var resultState: RepositoryState = RepositoryState.Empty
    var defaultTabContent: SearchTabContent? = null
    var defaultSecondaryTab: SearchSecondaryTab? = null
    // These partials are passed to the content builders, which pick subscription data for the
    // sections they create.
    val websocketSubscriptionPartials = result?.websocketSubscriptionPartials ?: mapOf()

    // Filled by the content builders (the map is passed in and mutated) and by the league branch,
    // then merged into sportSectionCursor at the end.
    val newSectionCursors = mutableMapOf<String, String?>()

    // Event search results
    if (result?.eventResults?.hasResults.orDefault(false)) {
        val eventTab = SearchSecondaryTab(
            primaryTabId = primaryTabId,
            entityName = result?.eventResults?.name ?: "",
            sortOrder = result?.eventResults?.sortOrder.orDefault(Int.MAX_VALUE),
            type = SearchEntityType.Events
        )
        entityCandidates.add(eventTab)
        // hasResults can be true while results is empty. The tab is then listed but cannot become
        // the default, and its content loads later through LoadEntity.
        if (!result?.eventResults?.results.isNullOrEmpty()) {
            defaultTabContent = SearchTabContent.MarketSearchTabContent.fromEventResults(
                eventResults = result?.eventResults,
                secondaryTab = eventTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )
            defaultSecondaryTab = eventTab
            resultState = RepositoryState.Success
        }
    }

    // Prop search results
    if (result?.propMarketResults?.hasResults.orDefault(false)) {
        val propTab = SearchSecondaryTab(
            primaryTabId = primaryTabId,
            entityName = result?.propMarketResults?.name ?: "",
            sortOrder = result?.propMarketResults?.sortOrder.orDefault(Int.MAX_VALUE),
            type = SearchEntityType.Props
        )
        entityCandidates.add(propTab)
        if (!result?.propMarketResults?.results.isNullOrEmpty()) {
            defaultTabContent = SearchTabContent.MarketSearchTabContent.fromMarketResults(
                marketResults = result?.propMarketResults,
                secondaryTab = propTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )
            defaultSecondaryTab = propTab
            resultState = RepositoryState.Success
        }
    }

    // Futures market results
    if (result?.outrightMarketResults?.hasResults.orDefault(false)) {
        val marketTab = SearchSecondaryTab(
            primaryTabId = primaryTabId,
            entityName = result?.outrightMarketResults?.name ?: "",
            sortOrder = result?.outrightMarketResults?.sortOrder.orDefault(Int.MAX_VALUE),
            type = SearchEntityType.Futures
        )
        entityCandidates.add(marketTab)
        if (!result?.outrightMarketResults?.results.isNullOrEmpty()) {
            defaultTabContent = SearchTabContent.MarketSearchTabContent.fromMarketResults(
                marketResults = result?.outrightMarketResults,
                secondaryTab = marketTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )
            defaultSecondaryTab = marketTab
            resultState = RepositoryState.Success
        }
    }

    // League search results
    if (result?.leagueResults?.hasResults.orDefault(false)) {
        val leagueTab = SearchSecondaryTab(
            primaryTabId = primaryTabId,
            entityName = result?.leagueResults?.name ?: "",
            sortOrder = result?.leagueResults?.sortOrder.orDefault(Int.MAX_VALUE),
            type = SearchEntityType.Leagues
        )
        entityCandidates.add(leagueTab)
        if (!result?.leagueResults?.results.isNullOrEmpty()) {
            // League paging uses a section id built from the tab alone, with no event group id,
            // unlike market sections.
            newSectionCursors[SearchSecondaryTab.getSectionId(leagueTab)] =
                result?.leagueResults?.nextCursor
            val leagues =
                // Build League List From League Results
                result?.leagueResults?.results?.mapNotNull { leagueResult ->
                    leagueResult.league
                } ?: emptyList()

            defaultTabContent = SearchTabContent.LeagueSearchTabContent(
                leagues = leagues
            )
            defaultSecondaryTab = leagueTab
            resultState = RepositoryState.Success
        }
    }

    // The tab-level state is separate from resultState. It is Success when any group reported
    // hasResults, even if none had content, in which case no default tab is set. A non-null error
    // wins even when the response carries data.
    val tabResultState: RepositoryState = when {
        // Set error if data load failed
        error != null -> RepositoryState.Error
        // No data if no results
        result == null || entityCandidates.isEmpty() -> RepositoryState.Empty
        else -> RepositoryState.Success
    }

    // sortedBy is stable, so tabs with equal sortOrder keep the events, props, futures, leagues
    // order.
    val updatedSecondaryTabs = entityCandidates.sortedBy { it.sortOrder }
    return state.copy(
        tabState = state.tabState.toMutableMap().apply {
            put(primaryTabId, tabResultState)
        },
        secondaryTabsByPrimary = state.secondaryTabsByPrimary.toMutableMap().apply {
            // Replaces, rather than merges, the secondary tab id list for this primary tab, so
            // groups missing from a new response disappear from it.
            put(
                primaryTabId,
                updatedSecondaryTabs.map { tab -> SearchSecondaryTab.getSecondaryTabId(tab) }
            )
        },
        secondaryTabs = state.secondaryTabs.toMutableMap().apply {
            // Merged into the shared map keyed by secondary tab id. Entries belonging to other
            // primary tabs are kept.
            updatedSecondaryTabs.forEach { tab ->
                put(SearchSecondaryTab.getSecondaryTabId(tab), tab)
            }
        },
        selectedSecondaryTab = state.selectedSecondaryTab.toMutableMap().apply {
            // An empty string marks "no secondary tab selected" when no group had results.
            put(primaryTabId, defaultSecondaryTab?.let { SearchSecondaryTab.getSecondaryTabId(it) } ?: "")
        },
        tabContentState = state.tabContentState.toMutableMap().apply {
            // State and content are written only for the default tab. Other listed tabs have no
            // entry until they are loaded through LoadEntity.
            defaultSecondaryTab?.let { SearchSecondaryTab.getSecondaryTabId(it) }?.let { secondaryTabId ->
                put(secondaryTabId, resultState)
            }
        },
        tabContent = state.tabContent.toMutableMap().apply {
            defaultSecondaryTab?.let { SearchSecondaryTab.getSecondaryTabId(it) }?.let { secondaryTabId ->
                put(secondaryTabId, defaultTabContent)
            }
        },
        sportSectionCursor = state.sportSectionCursor.toMutableMap().apply {
            // Overwrites cursors for the same section ids and keeps cursors for all other
            // sections.
            putAll(newSectionCursors)
        },
    )
}

/**
 * Marks the chosen secondary tab Loading and records it as the selection for its primary tab.
 * Existing content for it stays until LoadedEntity replaces it.
 */
internal fun handleLoadEntity(
    state: SearchPageState,
    primaryTabId: String,
    secondaryTabId: String,
): SearchPageState  {
    return state.copy(
        tabContentState = state.tabContentState.toMutableMap().apply {
            put(secondaryTabId, RepositoryState.Loading)
        },
        selectedSecondaryTab = state.selectedSecondaryTab.toMutableMap().apply {
            put(primaryTabId, secondaryTabId)
        },
    )
}

internal fun handleRefreshSecondaryTab(
    state: SearchPageState,
    secondaryTabId: String
): SearchPageState {
    // Computed before the content is removed below, for the same reason as in
    // handleRefreshSportsTab.
    val sectionIds = getSectionIds(
        secondaryTab = state.secondaryTabs[secondaryTabId],
        searchTabContent = state.tabContent[secondaryTabId],
    )
    return state.copy(
        tabContentState = state.tabContentState
            .toMutableMap()
            .apply {
                put(secondaryTabId, RepositoryState.Loading)
            },
        tabContent = state.tabContent
            .toMutableMap()
            .apply {
                remove(secondaryTabId)
            },
        sportViewMoreState = state.sportViewMoreState
            .toMutableMap()
            .apply {
                sectionIds.forEach { sectionId ->
                    remove(sectionId)
                }
            },
        sportSectionCursor = state.sportSectionCursor
            .toMutableMap()
            .apply {
                sectionIds.forEach { sectionId ->
                    remove(sectionId)
                }
            },
    )
}

/**
 * Fills one secondary tab's content from a fresh response, or records a failure. Failure returns
 * early and leaves tabContent and cursors untouched.
 */
internal fun handleLoadedEntity(
    state: SearchPageState,
    primaryTabId: String,
    secondaryTabId: String,
    response: GetSearchResultsResponse?,
    error: SchraderError
): SearchPageState {
    // Request failed
    if (error.throwable != null || error.httpErrorCode != null) {
        return state.copy(
            tabContentState = state.tabContentState.toMutableMap().apply {
                // This local shadows the outer state parameter inside apply. 404 and 410 are shown
                // as Empty, while any other code, or a throwable with no HTTP code (e.g. a
                // timeout), becomes Error.
                val state = when (error.httpErrorCode) {
                    404 -> RepositoryState.Empty
                    410 -> RepositoryState.Empty
                    else -> RepositoryState.Error
                }
                put(secondaryTabId, state)
            },
        )
    }

    // Load Content Data
    val secondaryTab = state.secondaryTabs[secondaryTabId]
    // The group is chosen by comparing the stored tab's entityName with each group's name, and the
    // first equal branch wins. An unknown secondary tab id gives "", which matches only a group
    // whose name is also empty. Otherwise the else branch leaves resultContent null.
    val secondaryTabName = secondaryTab?.entityName ?: ""
    var resultContent: SearchTabContent? = null
    val newSectionCursors = mutableMapOf<String, String?>()

    val result = response?.tabs?.firstOrNull { it.tabId == primaryTabId }
    val websocketSubscriptionPartials = result?.websocketSubscriptionPartials ?: mapOf()

    when (secondaryTabName) {
        result?.eventResults?.name ->
            resultContent = SearchTabContent.MarketSearchTabContent.fromEventResults(
                eventResults = result?.eventResults,
                secondaryTab = secondaryTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )

        result?.propMarketResults?.name ->
            resultContent = SearchTabContent.MarketSearchTabContent.fromMarketResults(
                marketResults = result?.propMarketResults,
                secondaryTab = secondaryTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )

        result?.outrightMarketResults?.name ->
            resultContent = SearchTabContent.MarketSearchTabContent.fromMarketResults(
                marketResults = result?.outrightMarketResults,
                secondaryTab = secondaryTab,
                newSectionCursors,
                websocketSubscriptionPartials,
            )

        result?.leagueResults?.name -> {
            // Update Cursor
            val sectionId = secondaryTab?.let { SearchSecondaryTab.getSectionId(it) } ?: ""
            newSectionCursors[sectionId] = result?.leagueResults?.nextCursor

            // Parse Leagues
            val leagues =
                // Build League List From League Results
                result?.leagueResults?.results?.mapNotNull { leagueResult ->
                    leagueResult.league
                } ?: emptyList()

            // Apply Tab Content
            resultContent = SearchTabContent.LeagueSearchTabContent(
                leagues = leagues
            )
        }

        else -> {}
    }

    return state.copy(
        tabContentState = state.tabContentState.toMutableMap().apply {
            val contentState = when {
                // Content counts as Success only when hasData is true, so null content or content
                // with no data is Empty.
                resultContent?.hasData.orDefault(false) -> RepositoryState.Success
                else -> RepositoryState.Empty
            }
            put(secondaryTabId, contentState)
        },
        tabContent = state.tabContent.toMutableMap().apply {
            // Null content is stored too, replacing whatever the tab showed before.
            put(secondaryTabId, resultContent)
        },
        sportSectionCursor = state.sportSectionCursor.toMutableMap().apply {
            putAll(newSectionCursors)
        },
    )
}

/**
 * Marks one sport section Loading. The section id combines the secondary tab with the event group;
 * an unknown secondary tab files the state under "".
 */
internal fun handleLoadSportViewMore(
    state: SearchPageState,
    secondaryTabId: String,
    eventGroupId: String
): SearchPageState {
    val sectionId = state.secondaryTabs[secondaryTabId]?.let { SearchSecondaryTab.getSectionId(it, eventGroupId) } ?: ""

    return state.copy(
        sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
            put(sectionId, RepositoryState.Loading)
        }
    )
}

/**
 * League view-more uses the tab-only section id, matching the one built in handleLoadedSportTab.
 */
internal fun handleLoadLeaguesViewMore(
    state: SearchPageState,
    secondaryTabId: String,
): SearchPageState {
    val sectionId = state.secondaryTabs[secondaryTabId]?.let { SearchSecondaryTab.getSectionId(it) } ?: ""
    return state.copy(
        sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
            put(sectionId, RepositoryState.Loading)
        }
    )
}

/**
 * Merges one extra page of markets for a single event group into the existing market content and
 * stores that section's next cursor.
 */
internal fun handleLoadedSportViewMore(
    state: SearchPageState,
    primaryTabId: String,
    secondaryTabId: String,
    eventGroupId: String,
    response: GetSearchResultsResponse?,
    error: Throwable?
): SearchPageState {
    val tab = state.secondaryTabs[secondaryTabId] // .get(event, prop, futures etc)
    val sectionId = tab
        ?.let { SearchSecondaryTab.getSectionId(it, eventGroupId) } ?: ""

    // An unknown tab or a failed request marks the section Error only. Content and cursor are left
    // unchanged, so a retry reuses the old cursor.
    if (tab == null || error != null) {
        return state.copy(
            sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
                put(sectionId, RepositoryState.Error)
            }
        )
    }

    val result = response?.tabs?.firstOrNull { it.tabId == primaryTabId }

    val websocketSubscriptionPartials = result?.websocketSubscriptionPartials ?: mapOf()
    var nextCursor: String? = null

    // Only the first entry of the matching group's results is read. Leagues and any other type
    // give null, so the markets are kept as they are, yet the section is still marked Success and
    // its cursor is set to null.
    val marketsResponse = when (tab.type) {
        SearchEntityType.Events -> {
            val eventResult = result?.eventResults?.results?.firstOrNull()

            nextCursor = eventResult?.nextCursor
            MarketsResponse.fromEventGroup(
                eventGroup = eventResult?.events,
                maintainSelections = eventResult?.maintainSelections,
                subscriptionPartialsList = websocketSubscriptionPartials[sectionId] ?: emptyList()
            )
        }
        SearchEntityType.Props -> {
            val eventResult = result?.propMarketResults?.results?.firstOrNull()

            nextCursor = eventResult?.nextCursor
            MarketsResponse.fromEventGroup(
                eventGroup = eventResult?.markets,
                maintainSelections = eventResult?.maintainSelections,
                subscriptionPartialsList = websocketSubscriptionPartials[sectionId] ?: emptyList()
            )
        }
        SearchEntityType.Futures -> {
            val eventResult = result?.outrightMarketResults?.results?.firstOrNull()

            nextCursor = eventResult?.nextCursor
            MarketsResponse.fromEventGroup(
                eventGroup = eventResult?.markets,
                maintainSelections = eventResult?.maintainSelections,
                subscriptionPartialsList = websocketSubscriptionPartials[sectionId] ?: emptyList()
            )
        }
        else -> null
    }

    // If the stored content is not market content, the cast yields null and an empty
    // MarketSearchTabContent is stored below.
    val marketContent = state.tabContent[secondaryTabId] as? SearchTabContent.MarketSearchTabContent
    val updatedMarkets = when {
        marketsResponse != null -> marketContent
            ?.markets
            ?.mapValues { market ->
                val sportFound = market.value.leagues.find { league -> league.id == eventGroupId }

                return@mapValues if (sportFound != null) {
                    // The new page is folded into the existing markets state by
                    // combineMarketResponses, with a one-element response list.
                    MarketsStateUtil.combineMarketResponses(
                        marketsState = market.value,
                        action = MarketsActions.CombineMarketResponses(
                            marketsResponses = listOf(marketsResponse)
                        )
                    )
                } else {
                    market.value
                }
            }

        else -> marketContent?.markets
    }

    return state.copy(
        tabContent = state.tabContent.toMutableMap().apply {
            val content = SearchTabContent.MarketSearchTabContent(
                markets = updatedMarkets ?: emptyMap()
            )
            put(secondaryTabId, content)
        },
        sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
            put(sectionId, RepositoryState.Success)
        },
        sportSectionCursor = state.sportSectionCursor.toMutableMap().apply {
            // The cursor is overwritten with the page's nextCursor, or null when the first result
            // carried none.
            put(sectionId, nextCursor)
        },
    )
}

/**
 * Appends the next page of leagues to the league tab's list and stores its cursor. Failure or an
 * unknown tab only marks the section Error.
 */
internal fun handleLoadedLeaguesViewMore(
    state: SearchPageState,
    primaryTabId: String,
    secondaryTabId: String,
    response: GetSearchResultsResponse?,
    error: Throwable?
): SearchPageState {
    val secondaryTab = state.secondaryTabs[secondaryTabId]
    val sectionId = secondaryTab?.let { SearchSecondaryTab.getSectionId(it) } ?: ""
    if (secondaryTab == null || error != null) {
        return state.copy(
            sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
                put(sectionId, RepositoryState.Error)
            }
        )
    }

    val result = response?.tabs?.firstOrNull { it.tabId == primaryTabId }
    // A missing or non-league stored content counts as an empty current list.
    val tabContent = state.tabContent[secondaryTabId] as? SearchTabContent.LeagueSearchTabContent
    var searchTabContent: SearchTabContent? = null
    var nextCursor: String? = null

    // For any tab type other than Leagues, searchTabContent stays null, and that null replaces the
    // stored content below.
    when (secondaryTab.type) {
        SearchEntityType.Leagues -> {
            nextCursor = result?.leagueResults?.nextCursor

            val currentLeagues = tabContent?.leagues ?: emptyList()
            val newLeagues = result?.leagueResults?.results?.mapNotNull { leagueResult ->
                leagueResult.league
            } ?: emptyList()

            // New leagues are appended after the current ones without removing duplicates. For
            // example, 10 held plus 5 fetched gives 15, even if some repeat.
            searchTabContent = SearchTabContent.LeagueSearchTabContent(
                leagues = currentLeagues + newLeagues
            )
        }
        else -> {}
    }

    return state.copy(
        tabContent = state.tabContent.toMutableMap().apply {
            put(secondaryTabId, searchTabContent)
        },
        sportViewMoreState = state.sportViewMoreState.toMutableMap().apply {
            put(sectionId, RepositoryState.Success)
        },
        sportSectionCursor = state.sportSectionCursor.toMutableMap().apply {
            put(sectionId, nextCursor)
        },
    )
}

/**
 * Lists every section id of a secondary tab's current content. Market content yields one id per
 * league across all markets, which repeats if a league appears in several markets; repeats only
 * cause redundant removals. League content yields the single tab-level id. A null tab or any other
 * content yields an empty list.
 */
private fun getSectionIds(
    secondaryTab: SearchSecondaryTab?,
    searchTabContent: SearchTabContent?
): List<String> {
    return secondaryTab?.let { tab ->
        return@let when (searchTabContent) {
            is SearchTabContent.MarketSearchTabContent -> searchTabContent
                .markets.values
                .flatMap { it.leagues }
                .map{ SearchSecondaryTab.getSectionId(tab, it.id) }

            is SearchTabContent.LeagueSearchTabContent -> listOf(SearchSecondaryTab.getSectionId(tab))

            else -> listOf()
        }
    } ?: listOf()
}
