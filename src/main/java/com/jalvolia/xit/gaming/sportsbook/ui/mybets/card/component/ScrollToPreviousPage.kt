/*
 * Jumps the pager back one page from its current page, without animation, inside a coroutine.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card.component

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToPreviousPage(state: PagerState) {
    state.scrollToPage(state.currentPage - 1)
}
