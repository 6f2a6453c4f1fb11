/*
 * Gathers all progressive parlay screen state in one immutable data class whose defaults describe
 * a screen that has not loaded: the tab is hidden, both the repository and view states are
 * Loading, nothing is selected and the search filter is empty. Raw repository results (the overall
 * response and per-subcategory responses keyed by Int) sit beside the view states built for
 * display, along with picks, odds format, pay table and the config tab index.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay

import com.jalvolia.xit.gaming.sportsbook.model.OddsFormatType
import com.jalvolia.xit.gaming.sportsbook.model.PayTable
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayResponse
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.subcategory.SubcategoryViewState

import java.util.HashMap

/**
 * Being a data class, equality compares every field, including the map's contents.
 */
data class ProgressiveParlayState(
    val showProgressiveParlayTab: Boolean = false,
    val showNewBadge: Boolean = false,
    val progressiveParlayRepositoryState: ProgressiveParlayRepositoryState = ProgressiveParlayRepositoryState.Loading,
    val subcategoryRepositoryState: HashMap<Int, ProgressiveParlayResponse> = hashMapOf(),
    val progressiveParlayViewState: ProgressiveParlayViewState = ProgressiveParlayViewState.Loading(),
    val subcategoryViewState: SubcategoryViewState = SubcategoryViewState.Loading,
    val isProgressiveParlayTabSelected: Boolean = false,
    val selectedOutcomeIds: Set<String> = setOf(),
    val marketsState: MarketsState? = null,
    val oddsFormatType: OddsFormatType = OddsFormatType.AmericanOdds,
    val payTable: PayTable? = null,
    val configTabIndex: Int? = null,
    val searchFilter: String = ""
) {
    companion object {
        /**
         * Decimal odds of 1.0 return exactly the stake and no profit.
         */
        const val DefaultReturnWagerDecimalOdds = 1.0
        /**
         * A progressive parlay takes between 3 and 12 picks.
         */
        const val MaxProgressiveParlayPicks = 12
        const val MinProgressiveParlayPicks = 3
    }
}
