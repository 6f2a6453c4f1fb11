package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * A page header that collapses from [maxHeight] to [minHeight] as the page below it scrolls
 * ([scrollBehavior] is the one whose nested-scroll connection the page uses). [background] draws
 * the header for the current collapsed fraction (0 expanded, 1 collapsed); [content], for example
 * the page's tabs, stays at the header's bottom edge, and [navigationIconOffset] keeps the start of
 * the collapsed bar free for the host's navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DynamicPageHeader(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    minHeight: Dp,
    maxHeight: Dp,
    navigationIconOffset: Dp,
    content: @Composable () -> Unit,
    background: @Composable BoxScope.(fraction: Float) -> Unit,
) {
    val density = LocalDensity.current
    val state = scrollBehavior.state
    val limit = with(density) { (minHeight - maxHeight).toPx() }
    // The scroll behaviour moves heightOffset between this limit and 0.
    SideEffect {
        if (state.heightOffsetLimit != limit) state.heightOffsetLimit = limit
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(maxHeight + with(density) { state.heightOffset.toDp() })
            .clipToBounds(),
    ) {
        background(state.collapsedFraction)
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(start = navigationIconOffset * state.collapsedFraction),
        ) {
            content()
        }
    }
}
