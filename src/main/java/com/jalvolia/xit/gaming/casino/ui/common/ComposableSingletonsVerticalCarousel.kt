/*
 * Holds one shared page-content lambda for a pager that takes the PagerState and a page index and
 * draws nothing.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

object ComposableSingletonsVerticalCarousel {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable (PagerState, Int) -> Unit = { _, _ -> }
}
