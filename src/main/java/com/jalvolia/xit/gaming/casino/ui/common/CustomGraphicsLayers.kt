package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.jalvolia.xit.gaming.casino.ui.ppw.CORNER_RADIUS
import kotlin.math.abs
import kotlin.math.max

/**
 * Applies `graphicsLayer` updates for a Pager within a content block, that will provide a "shrinking-cards"
 * effect similar to the effect in the PPW, using the provided [pagerState]
 * */
fun applyPagerContentGraphicsLayer(pagerState: PagerState, graphicsLayerScope: GraphicsLayerScope) {
    val pagerOffset by derivedStateOf {
        // Multiplied by 2 because the animation should be complete once the scrolling stops exactly at the
        // halfway point between two pages, instead of waiting until a page is fully scrolled off-screen
        2 * abs(pagerState.currentPageOffsetFraction)
    }
    // Maps the doubled offset 0..1 onto a scale of 1..0.9; a fraction of 0.25 gives an offset of
    // 0.5 and a scale of 0.95.
    val shrinkAnimationProgress = lerp(
        start = 1f,
        stop = 0.9f,
        fraction = pagerOffset
    )
    graphicsLayerScope.scaleX = shrinkAnimationProgress
    graphicsLayerScope.scaleY = shrinkAnimationProgress
    // The corner radius shrinks by the same factor as the card, and clip makes that shape cut the
    // content.
    graphicsLayerScope.shape = RoundedCornerShape(CORNER_RADIUS * shrinkAnimationProgress)
    graphicsLayerScope.clip = true
}

fun restrictedCasinoCreditsTextLayer(
    scrollState: ScrollState,
    pixelsToStart: Float,
    maxTextOffset: Float,
    graphicsLayerScope: GraphicsLayerScope
) {
    // Scrolling 50 of a pixelsToStart of 100 gives 0.5, so alpha 0.5 and a leftward shift of half
    // maxTextOffset.
    val scrollOffset by derivedStateOf {
        max(scrollState.value / pixelsToStart, 0f)
    }
    graphicsLayerScope.alpha = lerp(
        start = 1f,
        stop = 0f,
        fraction = scrollOffset
    )
    graphicsLayerScope.translationX = (-1 * maxTextOffset) * scrollOffset
}

/**
 * Composable only because it reads LocalDensity, so it can be called only during composition.
 */
@Composable
fun Dp.dpToPx(): Float {
    return with(LocalDensity.current) { this@dpToPx.toPx() }
}

@Composable
fun Int.pxToDp(): Dp {
    return with(LocalDensity.current) { this@pxToDp.toDp() }
}
