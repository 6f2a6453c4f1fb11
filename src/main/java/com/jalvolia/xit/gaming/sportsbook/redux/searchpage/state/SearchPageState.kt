/*
 * Holds the search page as one immutable value: typed and submitted search text, suggestions,
 * feature flags and loading states. Results are split across parallel maps keyed by
 * SearchSubcategoryDomain (cursor, entity, sort order, markets, view-more loading), and tabs
 * across maps keyed by string ids (secondary ids per primary tab, selections, content and
 * loading). Changes are made through the data class copy().
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.LinkResults
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.NavigationResults
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState

/**
 * Tab id string kept internal, so only code in this module can reference it.
 */
internal const val TOP_TAB_ID = "top"


/**
 * Only the first five properties must be supplied; every other one defaults to an empty map or
 * list, null, empty text, or Loading for resultsLoadingState.
 */
data class SearchPageState(
    val recentSearches: List<String>,
    val trendingSearches: List<String>,
    val scoutBaseUrl: String,
    val recommendationsLoadingState: RepositoryState,
    val featureFlagState: FeatureFlagState,
    val searchText: String = "",
    val currentSearch: String? = null,
    val resultsLoadingState: RepositoryState = RepositoryState.Loading,
    val navigationResults: NavigationResults? = null,
    val linkResults: LinkResults? = null,
    val leagueMetadataMap: LeagueMetadataMap? = null,
    val nextCursor: Map<SearchSubcategoryDomain, String?> = emptyMap(),
    val domainEntity: Map<SearchSubcategoryDomain, String?> = emptyMap(),
    val domainSortOrder: Map<SearchSubcategoryDomain, Int> = emptyMap(),
    val domainMarketStates: Map<SearchSubcategoryDomain, MarketsState> = emptyMap(),
    val domainViewMoreRepositoryState: Map<SearchSubcategoryDomain, RepositoryState> = emptyMap(),
    val primaryTabs: List<SearchPrimaryTab> = emptyList(),
    val selectedPrimaryTab: String = "",
    val tabState: Map<String, RepositoryState> = emptyMap(),
    val secondaryTabsByPrimary: Map<String, List<String>> = emptyMap(),
    val secondaryTabs: Map<String, SearchSecondaryTab> = emptyMap(),
    val selectedSecondaryTab: Map<String, String> = emptyMap(),
    val tabContentState: Map<String, RepositoryState> = emptyMap(),
    val tabContent: Map<String, SearchTabContent?> = emptyMap(),
    val sportViewMoreState: Map<String, RepositoryState> = emptyMap(),
    val sportSectionCursor: Map<String, String?> = emptyMap(),
)
