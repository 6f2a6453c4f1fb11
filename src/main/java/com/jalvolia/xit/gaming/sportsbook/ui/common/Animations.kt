/*
 * Two Compose helpers: a container that slides its content vertically whenever the string it shows
 * changes, and a LazyListState extension that scrolls a given item toward the middle of the list.
 * The scroll helper is a suspend function, so it must be called from a coroutine.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.snap
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimatedSlidingText(
    targetState: String,
    modifier: Modifier = Modifier,
    slideUp: Boolean = true,
    onFinished: () -> Unit = {},
    content: @Composable AnimatedVisibilityScope.(targetState: String) -> Unit
) {
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = {
            (if (slideUp) {
                // When slideUp is true, the new content enters from one full height below and the
                // old content leaves upward; the else branch reverses both directions. Size
                // changes snap instead of animating.
                slideInVertically { height -> height } with
                    slideOutVertically { height -> -height }
            } else {
                slideInVertically { height -> -height } with
                    slideOutVertically { height -> height }
            }).using(SizeTransform(sizeAnimationSpec = { _, _ -> snap() }))
        },
        label = ""
    ) {
        content(this, it)
        // This runs during composition of whichever state is being drawn, so onFinished can fire
        // on the first composition and again on later recompositions.
        if (it == targetState) {
            onFinished()
        }
    }
}

suspend fun LazyListState.scrollToAndCenter(
    index: Int,
    animate: Boolean = true
) {
    // If item is already visible we can center it by calculating its offset.
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (itemInfo != null) {
        // The item's center is compared with half of viewportEndOffset. For example, with a
        // viewport end of 1000 and an item at offset 700 with size 200, the list scrolls by 800 -
        // 500 = 300.
        val center =
            layoutInfo.viewportEndOffset / 2
        val childCenter = itemInfo.offset + itemInfo.size / 2
        if (animate) {
            animateScrollBy((childCenter - center).toFloat())
        } else {
            scrollBy((childCenter - center).toFloat())
        }
    } else {
        // Item isn't visible: scroll to the requested index instead.
        if (animate) {
            // An item that is off screen is brought to the start of the viewport and is not
            // centered.
            animateScrollToItem(index)
        } else {
            scrollToItem(index)
        }
    }
}
