package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalSearchPageStore
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPrimaryTab
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.TOP_TAB_ID
import com.jalvolia.xit.gaming.sportsbook.ui.common.ErrorState
import com.jalvolia.xit.gaming.sportsbook.ui.common.SearchEmptyState
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabsContent
import com.jalvolia.xit.gaming.sportsbook.ui.searchpage.placeholders.SearchMarketTabPlaceholder

/**
 * The results of a search: a placeholder while it loads, an error with retry, the empty state when
 * no tab has results, otherwise the primary tabs (the top results, then one per sport) and the
 * selected tab's content.
 */
@Composable
fun SearchPageResults() {
    val dispatch = rememberDispatch(LocalSearchPageStore)
    val coroutineScope = rememberCoroutineScope()
    val loadingState by rememberSelectedState(LocalSearchPageStore, { it.resultsLoadingState }, coroutineScope)
    val primaryTabs by rememberSelectedState(LocalSearchPageStore, { it.primaryTabs }, coroutineScope)

    when {
        loadingState == RepositoryState.Loading -> SearchMarketTabPlaceholder()
        loadingState == RepositoryState.Error -> SearchErrorState { dispatch(SearchPageAction.OnSearch) }
        primaryTabs.isEmpty() -> NoSearchResults()
        else -> SearchPrimaryTabs(primaryTabs)
    }
}

/**
 * The primary tabs and their pages. Selecting or swiping to a sport tab loads it (LoadTab); the top
 * tab comes with the search results.
 */
@Composable
private fun SearchPrimaryTabs(primaryTabs: List<SearchPrimaryTab>) {
    val dispatch = rememberDispatch(LocalSearchPageStore)
    val pagerState = rememberPagerState { primaryTabs.size }
    var isAnimatingScroll by remember { mutableStateOf(false) }
    val tabItems = primaryTabs.map { tab ->
        TabItem(
            id = tab.tabId,
            title = tab.tabName,
            onClick = {
                if (tab.tabId != TOP_TAB_ID) dispatch(SearchPageAction.LoadTab(tab.tabId))
            },
        )
    }
    // A swipe to another page loads it as a tap does; a tap already did while the tabs scroll.
    LaunchedEffect(pagerState.currentPage) {
        if (!isAnimatingScroll) tabItems.getOrNull(pagerState.currentPage)?.onClick?.invoke()
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Tabs(
            tabItems = tabItems,
            onAnimatingScrollChanged = { isAnimatingScroll = it },
            pagerState = pagerState,
        )
        TabsContent(tabItems = tabItems, pagerState = pagerState) { tab ->
            if (tab.id == TOP_TAB_ID) TopTabContent() else SportTab(primaryTabId = tab.id.orEmpty())
        }
    }
}

/**
 * Shown when the search found nothing.
 */
@Composable
fun NoSearchResults() {
    val currentSearch by rememberSelectedState(LocalSearchPageStore, { it.currentSearch }, rememberCoroutineScope())
    SearchEmptyState(query = currentSearch)
}

/**
 * A search or tab that failed to load; [onRetry] asks again.
 */
@Composable
fun SearchErrorState(onRetry: () -> Unit) {
    ErrorState(onRefresh = onRetry)
}

/**
 * The row in place of "view more" when loading more results failed; tapping it tries again.
 */
@Composable
fun SearchViewMoreError(modifier: Modifier = Modifier, onViewMore: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onViewMore)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "${stringResource(R.string.error_title)} ${stringResource(R.string.error_refresh_action)}",
            color = dkColors.text.default,
            style = regularTypography.body2,
        )
    }
}

/**
 * A band of the page background between the tab row and the content.
 */
@Composable
fun SearchBackgroundSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(dkColors.background),
    )
}
