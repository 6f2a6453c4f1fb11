package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.LeaguePageState.Companion.getTabIndex

/**
 * The user's selections on the league page: the tab (a category, quick SGP or the progressive
 * parlay), the subcategory of each category, the quick SGP odds filter, the league switcher and the
 * pause time. Loads and their results are reduced by [leaguePageAsyncReducer].
 */
val leaguePageActionsReducer = { state: LeaguePageState, action: Action ->
    when (action) {
        is LeaguePageActions.OpenLeagueSwitcher -> state.copy(isLeagueSwitcherOpen = true)
        is LeaguePageActions.CloseLeagueSwitcher -> state.copy(isLeagueSwitcherOpen = false)
        is LeaguePageActions.SwitchLeague -> state.copy(
            selectedLeagueId = action.leagueId,
            selectedCategoryId = null,
            selectedCategoryName = null,
            selectedSubcategoryId = emptyMap(),
            isLeagueSwitcherOpen = false,
            otherLeagues = null,
            regions = null,
            quickSGPState = state.quickSGPState.copy(quickSGPTabSelected = false),
            progressiveParlayState = state.progressiveParlayState.copy(isProgressiveParlayTabSelected = false),
        )

        is LeaguePageActions.SelectCategory -> state.copy(
            selectedCategoryId = action.selectedCategoryId,
            selectedCategoryName = action.selectedCategoryName,
            scrollToCategoryIndex = if (action.scrollToCategory) state.getTabIndex(action.selectedCategoryId) else null,
            quickSGPState = state.quickSGPState.copy(quickSGPTabSelected = false),
            progressiveParlayState = state.progressiveParlayState.copy(isProgressiveParlayTabSelected = false),
        )

        is LeaguePageActions.SelectSubcategory -> state.copy(
            selectedCategoryId = action.selectedCategoryId,
            selectedSubcategoryId = state.selectedSubcategoryId + (action.selectedCategoryId to action.selectedSubcategoryId),
        )

        is LeaguePageActions.SelectQuickSGP -> state.copy(
            quickSGPState = state.quickSGPState.copy(quickSGPTabSelected = true),
            progressiveParlayState = state.progressiveParlayState.copy(isProgressiveParlayTabSelected = false),
        )

        is LeaguePageActions.SelectQuickSGPFilter -> state.copy(
            quickSGPState = state.quickSGPState.copy(
                selectedMinAmericanOdds = action.minAmericanOdds,
                selectedMaxAmericanOdds = action.maxAmericanOdds,
                selectedFilterIndex = action.index,
            ),
        )

        is LeaguePageActions.SelectProgressiveParlay -> state.copy(
            quickSGPState = state.quickSGPState.copy(quickSGPTabSelected = false),
            progressiveParlayState = state.progressiveParlayState.copy(isProgressiveParlayTabSelected = true),
        )

        is LeaguePageActions.ShowProgressiveParlayNewBadge -> state.copy(
            progressiveParlayState = state.progressiveParlayState.copy(showNewBadge = action.show),
        )

        is LeaguePageActions.SetSearchFilter -> state.copy(searchFilter = action.searchFilter)
        is LeaguePageActions.Refresh -> state.copy(isRefreshing = action.isPullToRefresh)
        is LeaguePageActions.OnPaused -> state.copy(onPausedTime = System.currentTimeMillis())
        else -> state
    }
}
