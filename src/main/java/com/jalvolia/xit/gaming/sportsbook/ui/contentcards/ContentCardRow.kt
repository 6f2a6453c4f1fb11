/*
 * Shows content cards in a horizontal row that snaps one card width per fling and grows taller
 * when a card asks to expand. The row tracks which card sits at the viewport center. An expand
 * request from that card toggles the height, while a request from any other card first scrolls it
 * into place. A change of centered card collapses the row back to the fixed card height, and every
 * height change is animated.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.contentcards

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.sportsbook.model.contentcards.ContentCardModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.rememberDiscreteSnapFlingBehavior
import com.jalvolia.xit.gaming.sportsbook.util.annotation.ThemedPreview
import com.jalvolia.xit.gaming.sportsbook.viewmodel.common.SelectionsViewModel

import kotlinx.coroutines.launch

/**
 * Used in dp both as vertical padding around the row and as horizontal content padding inside it.
 */
private const val CONTENT_CARD_ROW_PADDING = 16

@Composable
internal fun ContentCardRow(models: List<ContentCardModel>) {
    val state = rememberLazyListState()
    val viewModel = SelectionsViewModel()
    val scope = rememberCoroutineScope()
    // Id of the card whose center lies within half its width of the viewport center
    val selectedItemId by remember {
        derivedStateOf {
            val viewportCenter = state.layoutInfo.viewportEndOffset / 2
            // Takes the first visible item that qualifies, so the id is null when nothing is
            // visible or no item is close enough to the center.
            state.layoutInfo.visibleItemsInfo.firstNotNullOfOrNull { item ->
                val itemSizeFromCenter = item.size / 2
                // Example: offset 100 and size 300 give a half size of 150, and a viewport end of
                // 800 gives a center of 400; the distance is 100+150-400 = -150, which lies inside
                // -150..150, so that card counts as selected.
                val distFromCenter = item.offset + itemSizeFromCenter - viewportCenter
                item.index.takeIf { distFromCenter in -itemSizeFromCenter..itemSizeFromCenter }
            }?.let { models[it].id }
        }
    }
    // Null means collapsed; otherwise it holds the expanded row height in dp that the animation
    // targets.
    val expandedHeight = remember { mutableStateOf< Int?>(null) }
    val isExpanded by remember { derivedStateOf { expandedHeight.value != null } }
    val animatedHeight by animateIntAsState(
        targetValue = expandedHeight.value ?: CONTENT_CARD_HEIGHT,
        animationSpec = tween(
            durationMillis = 350,  // Animation duration
            easing = EaseInOutCubic  // Easing function
        ),
        label = "content card row height"
    )

    // Any change of centered card, including one from a manual swipe, drops an open expansion.
    LaunchedEffect(selectedItemId) { if (isExpanded) expandedHeight.value = null }

    val onExpanded = { newHeight: Int, id: String, idx: Int ->
        val isAlreadySelected = selectedItemId == id
        if (!isAlreadySelected) {
            // Captured before scrolling, because the scroll changes the selection and that
            // collapses the row through the effect above.
            val oldIsExpanded = isExpanded
            val job = scope.launch { state.animateScrollToItem(idx, 20) }
            // Expands only after the scroll finishes and only if the row was collapsed at tap
            // time, so tapping another card while expanded just moves to it.
            job.invokeOnCompletion { if (!oldIsExpanded) expandedHeight.value = newHeight }
        } else {
            expandedHeight.value = if (!isExpanded) newHeight else null
        }
    }

    LazyRow(
        modifier = Modifier
            .padding(vertical = CONTENT_CARD_ROW_PADDING.dp, horizontal = 0.dp)
            .fillMaxWidth()
            .height(animatedHeight.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = CONTENT_CARD_ROW_PADDING.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp + 4.dp),
        flingBehavior = rememberDiscreteSnapFlingBehavior(state, CONTENT_CARD_WIDTH)
    ) {
        items(models.size) { idx ->
            val model = models[idx]
            ContentCard(
                model = model,
                viewModel = viewModel,
                isExpandedProvider = { isExpanded },
                onExpanded = { newHeight -> onExpanded(newHeight, model.id, idx) }
            )
        }
    }
}

@ThemedPreview
@Composable
internal fun ContentCardRowPreview() {
    ContentCardRow(models = listOf(
        ContentCardModel.mock0(),
        ContentCardModel.mock1(),
        ContentCardModel.mock2(),
        ContentCardModel.mock3()
    ))
}
