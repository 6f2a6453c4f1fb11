/*
 * Keeps a secondary-styled tab row and a pager in step: a new selected position moves the pager,
 * and each page the pager settles on is reported back as a tab click.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.sportsbook.ui.common.SecondaryTabStyle
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem
import com.jalvolia.xit.gaming.sportsbook.ui.common.Tabs
import com.jalvolia.xit.gaming.sportsbook.util.annotation.NexusOneThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.Pixel7ProThemedPreview
import com.jalvolia.xit.gaming.sportsbook.util.annotation.TabletThemedPreview

@Composable
fun SubcategoryTabs(
    tabItems: List<TabItem>,
    selectedTabPosition: Int,
    pagerState: PagerState,
    onClickTabItem: (TabItem) -> Unit,
) {
    // Keyed on the position, so the jump runs on first composition and then only when the position
    // changes; scrollToPage moves without animation.
    LaunchedEffect(selectedTabPosition) {
        pagerState.scrollToPage(selectedTabPosition)
    }
    LaunchedEffect(pagerState) {
        // settledPage reports a page only once scrolling stops, and its index must be valid in
        // tabItems.
        snapshotFlow { pagerState.settledPage }
            .collect { position ->
                onClickTabItem(tabItems[position])
            }
    }

    Tabs(
        tabItems = tabItems,
        onAnimatingScrollChanged = {},
        pagerState = pagerState,
        tabStyle = SecondaryTabStyle,
    )
}

@NexusOneThemedPreview
@Pixel7ProThemedPreview
@TabletThemedPreview
@Composable
fun ProgressiveParlayLoadedContainerPreview() {
    GamingTheme {
    }
}
