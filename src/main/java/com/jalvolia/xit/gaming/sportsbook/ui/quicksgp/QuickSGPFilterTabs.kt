/*
 * Renders quick SGP offers as a row of odds-range filter tabs over a swipeable pager, or an empty,
 * loading, error or blank view depending on the overall repository state. QuickSGPFilterTabs
 * builds one TabItem per filter through createFilterTabItem. Each tab gets the slice of
 * state.prePacks that falls in its odds range, plus its own repository state, looked up by an id
 * derived from the same bounds. One pager state is shared by Tabs and TabsContent and kept in step
 * with state.selectedFilterIndex: a swipe fires the tab's onClick, and an out-of-range page is
 * scrolled back. Each tab body repeats the same four-way state choice for its own filter.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.quicksgp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePack
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackFilter
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata.PrePackOriginPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigationAction
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.quicksgp.QuickSGPState
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.NoQuickSGPsFoundState
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.leaguepages.placeholders.QuickSGPPlaceholder
import com.jalvolia.xit.gaming.sportsbook.util.MarketsRepositoryState
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

/**
 * There are two levels of state here. repositoryState gates the whole section, while each tab body
 * uses its own entry from state.filterState. searchFilter defaults to an empty string, and a null
 * value is turned into an empty string only inside the tab bodies.
 */
@Composable
fun QuickSGPFilterTabs(
    state: QuickSGPState,
    events: List<Event>,
    eventGroupId: String?,
    originPage: PrePackOriginPage,
    onFilterRefresh: () -> Unit,
    onPrePacksRefresh: () -> Unit,
    onFilterClicked: (UserActionParams.OnQuickSGPFilterClickedParams) -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    onNavigateToGameLines: () -> Unit,
    onNavigationAction: (NavigationAction) -> Unit,
    repositoryState: MarketsRepositoryState?,
    searchFilter: String? = "",
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        when (repositoryState) {
            is MarketsRepositoryState.Success -> {
                // With no filters there would be no tabs and no pages, so the empty state, which
                // links to game lines, takes the place of the pager.
                if (state.filters.none()) {
                    NoQuickSGPsFoundState(
                        onNavigateToGameLines = onNavigateToGameLines
                    )
                } else {
                    // Tabs are built in filter order, so a tab's position equals its filter's
                    // index. selectedFilterIndex, the pager page and the index sent in the click
                    // params all rely on this.
                    val tabItems = state.filters.mapIndexed { index, filter ->
                        val filterId = PrePackFilter.idFromOdds(
                            minAmericanOdds = filter.minAmericanOdds,
                            maxAmericanOdds = filter.maxAmericanOdds,
                        )
                        // If the map has no entry for this id, the tab body falls to its null
                        // branch and shows only a background box.
                        val filterState = state.filterState[filterId]
                        // The filter name is used both as the tab title and as the list's
                        // filterName. In the local filtering that follows, both bounds are
                        // inclusive: with min 200 and max 500, pre-packs at 200, 350 and 500 are
                        // kept and one at 600 is dropped.
                        val title = filter.name

                        // Filter locally and display these quick sgps
                        val filteredPrepacks = state.prePacks
                            .filter { it.americanOdds <= filter.maxAmericanOdds.orZero() }
                            .filter { it.americanOdds >= filter.minAmericanOdds.orZero() }

                        // The click lambda is remembered with keys for the callback, the filter
                        // and the index. The tab's onClick therefore keeps one instance across
                        // recompositions until one of these changes. It reports the filter's raw
                        // bounds and its position.
                        createFilterTabItem(
                            filterId = filterId,
                            title = title,
                            prePacks = filteredPrepacks,
                            events = events,
                            eventGroupId = eventGroupId,
                            originPage = originPage,
                            onFilterClicked = remember(onFilterClicked, filter, index) {
                                {
                                    onFilterClicked(
                                        UserActionParams.OnQuickSGPFilterClickedParams(
                                            minAmericanOdds = filter.minAmericanOdds,
                                            maxAmericanOdds = filter.maxAmericanOdds,
                                            index = index
                                        )
                                    )
                                }
                            },
                            onEventClicked = onEventClicked,
                            onPrePacksRefresh = onPrePacksRefresh,
                            onNavigateToGameLines = onNavigateToGameLines,
                            onNavigationAction = onNavigationAction,
                            repositoryState = filterState,
                            searchFilter = searchFilter
                        )
                    }

                    // The page count is read through a lambda over tabItems.size, so the pager
                    // follows the current number of filters. The initial page only matters the
                    // first time the pager state is created.
                    val pagerState = rememberPagerState(initialPage = state.selectedFilterIndex) { tabItems.size }
                    // Set from Tabs while a tab-click animation scrolls the pager. It stops the
                    // effect below from firing onClick for every page the animation passes
                    // through.
                    var isAnimatingScroll by remember { mutableStateOf(false) }
                    // PagerState to Bottom Tabs
                    LaunchedEffect(state.selectedFilterIndex, pagerState.currentPage) {
                        // The effect restarts when either the selected index or the pager page
                        // changes. For example, a swipe from page 0 to page 2 while
                        // selectedFilterIndex is 0 calls tab 2's onClick, which reports index 2.
                        // Once the state reports 2, the rerun finds the two equal and does
                        // nothing.
                        val currentPage = tabItems.getOrNull(pagerState.currentPage)
                        // Scroll listener to update index in state
                        if (currentPage != null) {
                            if (pagerState.currentPage != state.selectedFilterIndex && !isAnimatingScroll) {
                                currentPage.onClick()
                            }
                        } else {
                            // No tab for the current page: move the pager to the selected filter
                            pagerState.scrollToPage(state.selectedFilterIndex)
                        }
                    }

                    Tabs(
                        tabItems = tabItems,
                        pagerState = pagerState,
                        onAnimatingScrollChanged = { isAnimating ->
                            if (isAnimatingScroll != isAnimating) {
                                // The write happens only when the value actually changes, which
                                // avoids state writes and recompositions for repeated identical
                                // reports.
                                isAnimatingScroll = isAnimating
                            }
                        },
                        tabStyle = SecondaryTabStyle
                    )
                    // Because the header and the pages share pagerState, a tab tap moves the pages
                    // and a swipe moves the tab indicator.
                    TabsContent(
                        tabItems = tabItems,
                        pagerState = pagerState,
                    )
                }
            }

            is MarketsRepositoryState.Loading -> {
                // The placeholder draws secondary tabs here because the real tab row does not
                // exist yet. The per-tab placeholder omits them because the real row is already on
                // screen.
                QuickSGPPlaceholder(showSecondaryTabs = true)
            }
            is MarketsRepositoryState.Error -> {
                // Retry here calls onFilterRefresh to reload the filters, whereas a per-tab error
                // retries with onPrePacksRefresh. A navigation id is wrapped as the link of a
                // NavigationAction.
                ErrorState(
                    onFilterRefresh,
                    onNavigation = remember(onNavigationAction) {
                        { id ->
                            onNavigationAction(
                                NavigationAction(link = id)
                            )
                        }
                    }
                )
            }
            // When no state is known yet, an empty box in the theme background colour fills the
            // column.
            null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dkColors.background)
                )
            }
        }
    }
}

/**
 * Wraps one filter's page as a TabItem keyed by the filter id, with the remembered filter-click
 * lambda as its onClick. The trailing lambda supplies the page content.
 */
private fun createFilterTabItem(
    filterId: String,
    title: String,
    prePacks: List<PrePack>,
    events: List<Event>,
    eventGroupId: String?,
    originPage: PrePackOriginPage,
    onFilterClicked: () -> Unit,
    onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
    onPrePacksRefresh: () -> Unit,
    onNavigateToGameLines: () -> Unit,
    onNavigationAction: (NavigationAction) -> Unit,
    repositoryState: MarketsRepositoryState?,
    searchFilter: String? = "",
): TabItem = TabItem(
    id = filterId,
    title = title,
    onClick = onFilterClicked,
) {
    Column {
        when (repositoryState) {
            is MarketsRepositoryState.Success -> {
                // Success with an empty slice means the filter loaded but no pre-pack falls inside
                // its odds range.
                if (prePacks.none()) {
                    NoQuickSGPsFoundState(
                        onNavigateToGameLines = onNavigateToGameLines
                    )
                } else {
                    // searchFilter is turned from null into an empty string here, because the list
                    // takes a non-null value.
                    QuickSGPList(
                        prePacks = prePacks,
                        events = events,
                        onEventClicked = onEventClicked,
                        eventGroupId = eventGroupId,
                        filterName = title,
                        originPage = originPage,
                        searchFilter = searchFilter.orEmpty()
                    )
                }
            }
            is MarketsRepositoryState.Loading -> {
                QuickSGPPlaceholder(showSecondaryTabs = false)
            }
            is MarketsRepositoryState.Error -> {
                // The remember call sits inside the tab's content lambda, so the wrapped
                // navigation callback is kept per tab page and rebuilt only when
                // onNavigationAction changes.
                ErrorState(
                    onPrePacksRefresh,
                    onNavigation = remember(onNavigationAction) {
                        { id ->
                            onNavigationAction(
                                NavigationAction(link = id)
                            )
                        }
                    }
                )
            }
            // This case is reached when filterState has no entry for this filter's id.
            null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dkColors.background)
                )
            }
        }
    }
}
