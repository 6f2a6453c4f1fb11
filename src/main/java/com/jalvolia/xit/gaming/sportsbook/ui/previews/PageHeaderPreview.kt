/*
 * Builds two Compose previews of a sportsbook page header. One header stays fixed and the other
 * collapses as the page scrolls, and each sits in a Scaffold top bar with a two-tab bar beneath
 * it. Each preview creates one pager state and hands it to both the Tabs and the HorizontalPager,
 * so tab selection and page swipes read and move the same state. Page 0 is a long scrolling list
 * of cards and page 1 is a centred empty-state view, so one page produces vertical scroll and the
 * other does not.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.previews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.ui.common.DynamicPageHeader
import com.jalvolia.xit.gaming.sportsbook.ui.common.EmptyStateView
import com.jalvolia.xit.gaming.sportsbook.ui.common.StaticPageHeader
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs

@Composable
private fun StaticHeaderContent(modifier: Modifier = Modifier) {
    // The fixed 64dp height gives the header slot a constant size, whichever header wraps it.
    Box(modifier = modifier
            .fillMaxWidth()
            .height(height = 64.dp)){
        Text(
            text = "Test Page Header",
            modifier = Modifier
                .align(alignment = Alignment.CenterStart)  // Place text at center-start
                .padding(start = 16.dp),      // Add left padding (indentation)
            style = regularTypography.display2
        )
    }
}
@Composable
private fun StaticPreviewContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = dkColors.background)) {
        // The box fills the page and this view sits centred in it. Nothing here scrolls, so this
        // page feeds no scroll deltas to a collapsing header.
        EmptyStateView(
            title = "Page Header Test",
            body = "Test static content for page header previews.",
            icon = painterResource(id = R.drawable.ic_empty_placeholder),
            actionText = "Button",
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun DynamicPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The range 1..<51 excludes 51, giving 50 cards numbered 1 to 50. That lets the column
        // grow taller than the page so verticalScroll has distance to travel.
        for (i in 1..<51) {
            Card {
                Text("Test Item: $i", modifier = Modifier.padding(12.dp))
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HeaderPreviewContent(
    modifier: Modifier = Modifier,
    state: PagerState
) {
    // Two pages match the two tab items, in the same order.
    HorizontalPager(pageCount = 2,
        modifier = modifier,
        state = state) {
        // The page index picks the content: 0 gives the scrolling list, and any other index (here
        // only 1) gives the static view.
        if (it == 0) {
            DynamicPreviewContent()
        } else {
            StaticPreviewContent()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun StaticHeaderPreview() {
    // This one state is passed to both Tabs and HorizontalPager, keeping the tab bar and the
    // visible page in step. It starts on page 0, the scrollable list.
    val state = rememberPagerState(initialPage = 0)
    // The order of these items mirrors the pager, so index 0 "Scrollable" lines up with page 0's
    // card list.
    val tabItems = listOf(
        TabItem(
            key = "tab-0",
            label = "Scrollable"
        ) { DynamicPreviewContent() },
        TabItem(
            key = "tab-1",
            label = "Static"
        ) { StaticPreviewContent() }
    )
    Scaffold(
        topBar = {
            StaticPageHeader(
                bottomAction = {
                    Tabs(
                        items = tabItems,
                        onAction = {},
                        state = state
                    )
                }
            ) { StaticHeaderContent() }
        },
        content = {
            HeaderPreviewContent(modifier = Modifier.padding(it), state = state)
        })
}
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Preview
@Composable
fun DynamicHeaderPreview() {
    // exitUntilCollapsed shrinks the bar as content scrolls up until it reaches its collapsed
    // size. The bar re-expands only once the content is scrolled back to its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val state = rememberPagerState(initialPage = 0)
    val tabItems = listOf(
        TabItem(
            key = "tab-0",
            label = "Scrollable"
        ) { DynamicPreviewContent() },
        TabItem(
            key = "tab-1",
            label = "Static"
        ) { StaticPreviewContent() }
    )
    // Attaching the behavior's nestedScrollConnection here routes scroll from the card column up
    // to scrollBehavior. Without it the header would never collapse.
    Scaffold(
        modifier = Modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection),
        topBar = {
            DynamicPageHeader(
                scrollBehavior = scrollBehavior,
                expandedHeight = 208.dp,
                collapsedHeight = 92.dp,
                bottomActionHeight = 49.dp,
                bottomAction = {
                    Tabs(
                        items = tabItems,
                        onAction = {},
                        state = state
                    )
                }
            ) { StaticHeaderContent() }
        },
        content = {
            HeaderPreviewContent(modifier = Modifier.padding(it), state = state)
        })
}
