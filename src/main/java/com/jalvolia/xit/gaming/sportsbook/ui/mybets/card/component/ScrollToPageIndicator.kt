/*
 * Jumps the pager straight to the given page without animating, suspending until the scroll
 * finishes.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToPageIndicator(state: PagerState, currentPageIndicator: Int) {
    state.scrollToPage(currentPageIndicator)
}
