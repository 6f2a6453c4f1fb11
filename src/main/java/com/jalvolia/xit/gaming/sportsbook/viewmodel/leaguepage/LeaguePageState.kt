/*
 * Holds an immutable snapshot of a league page's UI state: the selected league, category and
 * subcategory choices, loading states, search and refresh flags, league-switcher data and widget
 * states. Only the league id and feature flag state are required, and every other field has a
 * default. The companion object maps a market category id to its tab position, allowing for an
 * optional Quick SGP tab.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage

import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap
import com.jalvolia.xit.gaming.sportsbook.model.LeagueNavigation
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.redux.common.FeatureFlagState
import com.jalvolia.xit.gaming.sportsbook.redux.quicksgp.QuickSGPState
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.extension.indexOfFirstOrNull
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.ImgGolfWidgetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.img.ImgTabToMarketGroupMapping
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayState

/**
 * The Int-keyed maps hold per-key selections and loading states, and a key with no entry reads as
 * null.
 */
data class LeaguePageState(
    val selectedLeagueId: String,
    val featureFlagState: FeatureFlagState,
    val marketsState: MarketsState = MarketsState.default(),
    val selectedCategoryId: Int? = null,
    val selectedCategoryName: String? = null,
    val selectedSubcategoryId: Map<Int, Int> = emptyMap(),
    val leagueState: MarketsRepositoryState = MarketsRepositoryState.Loading,
    val categoryState: Map<Int, MarketsRepositoryState> = emptyMap(),
    val subcategoryState: Map<Int, MarketsRepositoryState> = emptyMap(),
    val leagueName: String? = null,
    val searchFilter: String = "",
    val isRefreshing: Boolean = false,
    val onPausedTime: Long = 0,
    val leagueMetadataMap: LeagueMetadataMap? = null,
    val quickSGPState: QuickSGPState = QuickSGPState(),
    val progressiveParlayState: ProgressiveParlayState = ProgressiveParlayState(),
    val scrollToCategoryIndex: Int? = null,
    val imgGolfWidgetState: ImgGolfWidgetState? = null,
    val switcherFiltersSelectedLeague: Boolean = false,
    val otherLeagues: Map<String, LeagueNavigation>? = null,
    val regions: Map<String, LeagueNavigation>? = null,
    val isLeagueSwitcherOpen: Boolean = false,
    val imgTabToMarketGroupMappingList: List<ImgTabToMarketGroupMapping>? = null,
) {
    companion object {
        /**
         * As a compile-time constant, this value is inlined as true wherever it is read.
         */
        const val isSocialAvailable = true

        // The first category stays at tab 0; later ones are shifted past the extra tab(s)
        fun LeaguePageState.getTabIndex(categoryId: Int): Int {
            // With categories [A, B, C], C's id gives index 2, which maps to tab 4 when
            // showQuickSGPTab is true and to tab 3 otherwise. An id that matches no category
            // returns 0, the same tab as the first category.
            return marketsState.categories.indexOfFirstOrNull { it.id == categoryId }?.let { index ->
                when (index) {
                    0 -> 0
                    else -> index + if (quickSGPState.showQuickSGPTab) 2 else 1
                }
            } ?: 0
        }
    }
}
