/*
 * Shows every entry of subcategoryStories in one full-size scrolling column, with each entry's key
 * as a caption above a SubcategoryTabs row and a HorizontalPager. Both come from that entry's
 * Loaded state. Each item keeps its own remembered selected tab position, seeded from
 * selectedSubcategoryIndex, and its own pager state that starts on that position. SubcategoryTabs
 * and the pager share that pager state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common.TextCaption
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.subcategory.stories.subcategoryStories
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.ProgressiveParlayViewState

@Composable
fun SubcategoryTabsLazyColumn() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(dkColors.background)
    ) {
        // The map's entries are copied into a list so items can reach them by index, and the rows
        // follow the map's iteration order.
        val stories = subcategoryStories.entries.toList()
        items(stories.size) { index ->
            val story = stories[index]
            TextCaption(
                text = story.key,
                modifier = Modifier.padding(
                    horizontal = spacingDimensions.x_small,
                    vertical = spacingDimensions.xx_small
                )
            )
            Box(
                modifier = Modifier
                    .padding(spacingDimensions.x_small)
            ) {
                // Every story value must be ProgressiveParlayViewState.Loaded, because any other
                // state makes this cast throw ClassCastException while the column composes.
                val tabItems =
                    (story.value as ProgressiveParlayViewState.Loaded).tabItems
                // Seeded once from selectedSubcategoryIndex; after that only onClickTabItem changes
                // it, and indexOf yields -1 for a tab not in tabItems.
                var selectedTabPosition by
                    remember { mutableStateOf((story.value as ProgressiveParlayViewState.Loaded).selectedSubcategoryIndex) }
                // The pager state is created once per item and uses selectedTabPosition only as
                // its first page, so later tab clicks don't move the pager through this call.
                val pagerState = rememberPagerState(selectedTabPosition)
                SubcategoryTabs(
                    tabItems = tabItems,
                    selectedTabPosition = selectedTabPosition,
                    pagerState = pagerState,
                    onClickTabItem = {
                        selectedTabPosition = tabItems.indexOf(it)
                    }
                )
                // Page count follows tabItems.size, so an empty tab list gives a pager with no
                // pages. SubcategoryTabs receives the same pagerState this pager uses.
                HorizontalPager(
                    pageCount = tabItems.size,
                    state = pagerState
                ) {
                }
            }
        }
    }
}
