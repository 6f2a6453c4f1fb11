/*
 * Builds the search landing page, which shows recent searches and trending searches read from the
 * store supplied by LocalSearchPageStore. SearchLandingPage selects the recent list and the
 * recommendations loading state. While loading it draws a skeleton sized to the current recent
 * count; otherwise it draws each non-empty section. Row taps and the clear and remove controls
 * never change local state. They dispatch SearchPageAction values to the same store, so what is
 * drawn changes only when the selected state changes. Selecting a search hides the soft keyboard
 * before dispatching.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.compat.LocalSearchPageStore
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.ui.common.ListItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.NavigationListItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.placeholders.TextPlaceholder
import com.jalvolia.xit.gaming.sportsbook.ui.scoreboards.bounceClick
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Scrolls vertically with 16 dp side padding, and the sections stack with no spacing between them.
 */
@Composable
fun SearchLandingPage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {

        // One scope is shared by every rememberSelectedState call below, so all the selectors are
        // tied to this composition.
        val coroutineScope = rememberCoroutineScope()

        val recentSearches by rememberSelectedState(LocalSearchPageStore,
            selector = { state -> state.recentSearches },
            coroutineScope = coroutineScope
        )

        val loadingState by rememberSelectedState(LocalSearchPageStore,
            selector = { state -> state.recommendationsLoadingState },
            coroutineScope = coroutineScope
        )

        if (loadingState == RepositoryState.Loading) {
            // Passing the real recent-search count lets the skeleton match the rows about to
            // appear; with 3 stored searches it draws 3 placeholder rows, and with 0 it draws no
            // recent header. The trending placeholder count keeps its default.
            LandingPagePlaceholder(numRecentSearches = recentSearches.size)
        }
        else {
            if (recentSearches.any()) {
                RecentSearches(recentSearches)
            }

            // The trending selection is created only in the non-loading branch, so it is read only
            // when the loaded page is shown.
            val trendingSearches by rememberSelectedState(LocalSearchPageStore,
                selector = { state -> state.trendingSearches },
                coroutineScope = coroutineScope
            )

            if (trendingSearches.any()) {
                TrendingSearches(trendingSearches)
            }

            // Adds a fixed 266 dp of empty space after the lists inside the scroll, whatever the
            // list lengths.
            Spacer(modifier = Modifier.height(266.dp))
        }
    }
}

/**
 * Draws a header row with a clear-all control, then one removable row per search text in list
 * order.
 */
@Composable
fun RecentSearches(searchTexts: List<String>) {
    val dispatch = rememberDispatch(LocalSearchPageStore)
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = stringResource(R.string.search_page_recent_searches).uppercase(),
            color = dkColors.text.default,
            style = graphicalTypography.header1
        )
        // The button is transparent with no elevation or padding, aligned to the end, and offset 8
        // dp further right. Tapping it dispatches ClearAllRecentSearches.
        Button(
            onClick = { dispatch(SearchPageAction.ClearAllRecentSearches) },
            modifier = Modifier
                .align((Alignment.CenterEnd))
                .offset(8.dp, 0.dp),
            elevation = null,
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
            )
        ) {
            Text(
                text = stringResource(R.string.search_page_clear_all_recent_searches).uppercase(Locale.ROOT),
                color = dkColors.text.label,
                style = graphicalTypography.body1,
            )
        }
    }

    // A row is removed by its position, so the index must match the store's list order. Only the
    // last row gets isBottom; with 3 items that is index 2.
    searchTexts.forEachIndexed { index, searchText ->
        RecentSearchItem(
            text = searchText,
            isBottom = index == searchTexts.size - 1,
            onRemove = {
                dispatch(SearchPageAction.RemoveRecentSearch(index))
            },
            onClick = {
                keyboardController?.hide()
                dispatch(SearchPageAction.SelectRecentSearchText(searchText))
            }
        )
    }
}

/**
 * Draws an orange-tinted trending icon with a header, then one navigation row per trending text.
 */
@Composable
fun TrendingSearches(searchTexts: List<String>) {
    val dispatch = rememberDispatch(LocalSearchPageStore)
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier
            .height(52.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_trending),
            contentDescription = null,
            colorFilter = ColorFilter.tint(dkColors.objects.iconOrange)
        )

        Text(
            text = stringResource(R.string.search_page_trending_searches).uppercase(),
            color = dkColors.text.default,
            style = graphicalTypography.header1
        )
    }

    // The first row is marked top and the last bottom, so a single-item list gets both flags on
    // the same row.
    searchTexts.forEachIndexed { index, searchText ->
        NavigationListItem(
            text = searchText,
            isTop = index == 0,
            isBottom = index == searchTexts.size - 1,
            onClick = {
                keyboardController?.hide()
                dispatch(SearchPageAction.SelectTrendingSearchText(searchText))
            })
    }
}

// PRIVATE

@Composable
private fun RecentSearchItem(text: String?, isBottom: Boolean, onRemove: (() -> Unit)? = null, onClick: (() -> Unit)? = null) {
    // Stays null when there is no click handler, and orDefault(Modifier) below supplies the
    // fallback, so rows without onClick get only the height modifier.
    var modifier: Modifier? = null

    if (onClick != null) {
        modifier = Modifier.bounceClick(onClick = onClick)
    }

    ListItem(
        text = text,
        isBottom = isBottom,
        modifier = Modifier
            .height(52.dp)
            .then(modifier.orDefault(Modifier)),
        rightSideImage = {
            if (onRemove != null) {
                // The remove icon appears only when onRemove is given. Placeholder rows pass
                // neither callback, so they have no icon and no click.
                Image(
                    painter = painterResource(R.drawable.ic_x),
                    contentDescription = null,
                    modifier = Modifier
                        .bounceClick(onClick = onRemove),
                    colorFilter = ColorFilter.tint(dkColors.objects.icon)
                )
            }
        }
    )
}

@Composable
private fun LandingPagePlaceholder(numRecentSearches: Int = 5, numTrendingItems: Int = 7) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {

        // With zero recent searches the whole recent block, header included, is skipped; the
        // trending block is always drawn.
        if (numRecentSearches > 0) {
            // Recent Searches Header
            Box(
                modifier = Modifier.height(52.dp),
                contentAlignment = Alignment.Center
            ) {
                // A fixed 137 by 14 dp bar stands in for the header text.
                TextPlaceholder(
                    Modifier
                        .width(137.dp)
                        .height(14.dp)
                )
            }

            // Recent Searches
            repeat(numRecentSearches) {
                // Rows get null text and isBottom false, so no recent placeholder row is marked
                // bottom.
                RecentSearchItem(null, false)
            }
        }

        // Trending Searches Header
        Box(
            modifier = Modifier.height(52.dp),
            contentAlignment = Alignment.Center
        ) {
            TextPlaceholder(
                Modifier
                    .width(137.dp)
                    .height(14.dp)
            )
        }

        // Trending Searches
        repeat(numTrendingItems) {
            // Positional arguments are null text, isTop and isBottom; with 7 items, index 0 is top
            // and index 6 is bottom.
            NavigationListItem(null, it == 0, it == numTrendingItems - 1)
        }
    }
}

@ThemedPreview
@Composable
private fun SearchLandingPreview() {
    // Only applies the theme, and the content block is empty.
    GamingTheme {

    }
}
