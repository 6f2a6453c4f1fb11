/*
 * Shows a horizontal, snapping carousel of line values in which the centered entry is the selected
 * one, and reports that entry's data index through a callback. MoveTheLineCarousel builds a
 * LazyRow framed by two spacer items, so data index i always sits at list index i + 1, and
 * CarouselItem relies on that offset. Each item works out its own selected state from the list
 * layout, calls onItemSelected when it becomes centered, and animates its color and font size.
 * Tapping an item scrolls it to the center, which then selects it. The row is masked by a
 * horizontal fade and overlaid with MoveTheLineEffects.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.markets.movetheline

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.sportsbook.ui.common.scrollToAndCenter
import com.jalvolia.xit.gaming.sportsbook.util.hapticFeedback
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.movetheline.MTLCarouselItemViewModel
import kotlinx.coroutines.launch

@Composable
fun MoveTheLineCarousel(
    itemViewModels: List<MTLCarouselItemViewModel>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onItemSelected: (Int) -> Unit = {},
) {
    Surface(
        shape = RoundedCornerShape(MoveTheLineCarouselDimens.roundedCornerSize),
        color = dkColors.objects.background2,
        elevation = 0.dp,
        modifier = modifier
            .height(MoveTheLineCarouselDimens.heightStandard)
    ) {
        // Used as an alpha mask: transparent at both edges and fully opaque between 20% and 80% of
        // the width, so items fade out toward the sides.
        val radialGradient = Brush.horizontalGradient(
            0f to Color.Transparent,
            0.2f to Color.Black,
            0.8f to Color.Black,
            1f to Color.Transparent
        )
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(radialGradient)
        ) {
            // The + 1 skips the leading spacer item. Starting there does not put the item in the
            // center, because the spacer shifts the items, so the effect below centers it.
            val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex + 1)

            // Keyed on Unit, so it runs only on the first composition; later changes to
            // selectedIndex do not re-center the list from here.
            LaunchedEffect(Unit) {
                lazyListState.scrollToAndCenter(selectedIndex + 1, animate = false)
            }
            val view = LocalView.current
            // Gives haptic feedback only when the selection changes while the list is scrolling,
            // so a change made while the list is still gives none.
            LaunchedEffect(selectedIndex) {
                if (lazyListState.isScrollInProgress) {
                    view.hapticFeedback(4)
                }
            }
            val isScrolling = lazyListState.isScrollInProgress
            // Reading isScrollInProgress in composition and using it as the key restarts this
            // effect each time scrolling starts or stops.
            LaunchedEffect(isScrolling) {
                isUserDragging = lazyListState.isScrollInProgress
            }
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The snap fling makes a fling settle with an item aligned, so the list stops on
                // an entry rather than between two.
                val flingBehavior = rememberSnapFlingBehavior(lazyListState)
                LazyRow(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    horizontalArrangement = Arrangement.spacedBy(
                        MoveTheLineCarouselDimens.itemSpacing, Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    flingBehavior = flingBehavior,
                    // Scrolling is governed by the first item's state only
                    userScrollEnabled = itemViewModels.first().let { !(it.isLocked || it.isSuspended) },
                ) {
                    // The spacers before and after the items let the first and last real items
                    // scroll to the center.
                    carouselPaddingSpacer(maxWidth)

                    // The key combines the position with the view model's hash, so a changed view
                    // model at the same position gets a new key.
                    items(
                        count = itemViewModels.size,
                        key = { index ->
                            index + itemViewModels[index].hashCode()
                        }
                    ) { index ->
                        val item = itemViewModels[index]
                        val label = item.label
                        val isLocked = item.isLocked
                        val isSuspended = item.isSuspended
                        CarouselItem(index, lazyListState, label, isLocked, isSuspended, onItemSelected)
                    }

                    carouselPaddingSpacer(maxWidth)
                }
            }
        }

        MoveTheLineEffects(
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Module-level Compose state shared by every carousel. Each one writes its own scrolling state
 * here, so the last carousel to change it sets the value.
 */
var isUserDragging by mutableStateOf(false)

/**
 * Sized so that an item right after it sits centered. For example, with maxWidth 360, itemWidth 80
 * and spacing 8, the spacer is 280 / 2 - 8 = 132, and with the 8 gap the item spans 140..220,
 * centered on 180.
 */
private fun LazyListScope.carouselPaddingSpacer(maxWidth: Dp) {
    item {
        Spacer(
            modifier = Modifier
                .width(
                    width =
                    (maxWidth - MoveTheLineCarouselDimens.itemWidth) / 2 - MoveTheLineCarouselDimens.itemSpacing
                )
        )
    }
}

@Composable
private fun CarouselItem(
    index: Int,
    listState: LazyListState,
    label: String,
    isLocked: Boolean,
    isSuspended: Boolean,
    onSelected: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf recomposes only when the Boolean flips, not on every scroll pixel. The + 1
    // maps the data index to its list index.
    val isSelected by remember {
        derivedStateOf { listState.isItemSelected(index + 1) }
    }

    // Reports the data index, not the list index, each time this item becomes centered.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            onSelected(index)
        }
    }

    // A locked or suspended item always gets the disabled color, whatever its selection state.
    val color =
        if (isSuspended || isLocked) {
            dkColors.text.oddsButtonDisabled
        } else {
            if (isSelected) {
                dkColors.text.activeDefault
            } else {
                dkColors.text.inactiveDefault
            }
        }
    val animatedColor = animateColorAsState(color, animationSpec = tween(300), label = "")

    val targetFontSize = if (isSelected) 18f else 14f
    val animatedFontSize = animateFloatAsState(targetFontSize, label = "")

    // The click shows no ripple and is disabled while the item is selected.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = MoveTheLineCarouselDimens.itemWidth)
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isSelected
            ) {
                // Only scrolls the item to the center; selection then follows from the layout
                // through the isSelected effect.
                coroutineScope.launch {
                    listState.scrollToAndCenter(index + 1)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = label,
            style = graphicalTypography.header1,
            fontSize = animatedFontSize.value.sp,
            color = animatedColor.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Offscreen compositing makes the DstIn mask apply only to this layer's own pixels, not to what is
 * drawn behind the carousel.
 */
private fun Modifier.fadingEdge(brush: Brush) =
    this.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
        drawContent()
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Returns false when the item is not visible. Otherwise it returns true for a first item resting
 * at offset 0, for a last item that fully fits in the viewport, or when the item's center lies
 * within half its size of the viewport's center.
 */
private fun LazyListState.isItemSelected(index: Int): Boolean {
    with(layoutInfo) {
        // First item
        val item = visibleItemsInfo.firstOrNull { it.index == index } ?: return false
        if (item.index == 0 && item.offset == 0) return true

        // Last item
        val viewportSize = viewportEndOffset + viewportStartOffset
        if (item.index + 1 == totalItemsCount && item.offset + item.size <= viewportSize) {
            return true
        }

        // For example, with viewportEndOffset 360 the center is 180. An item at offset 140 with
        // size 80 gives 140 + 40 - 180 = 0, which is selected. The next item at offset 228 gives
        // 88, which is outside -40..40, so it is not. Midway through a scroll, no item may be
        // selected.
        val itemCenter = item.size / 2
        val viewportCenter = layoutInfo.viewportEndOffset / 2
        val itemOffsetCenter = item.offset + item.size / 2 - viewportCenter
        return itemOffsetCenter in -itemCenter..itemCenter
    }
}

/**
 * Six items, two of them locked, with selectedIndex 2 centering list index 3. The first item is
 * unlocked, so scrolling stays enabled.
 */
@Composable
private fun MoveTheLineCarouselPreview() {
    val items = listOf(
        MTLCarouselItemViewModel("0.5", false, false, emptyList()),
        MTLCarouselItemViewModel("1.0", true, false, emptyList()),
        MTLCarouselItemViewModel("1.5", false, false, emptyList()),
        MTLCarouselItemViewModel("2.0", false, false, emptyList()),
        MTLCarouselItemViewModel("2.5", true, false, emptyList()),
        MTLCarouselItemViewModel("3.0", false, false, emptyList()),
    )
    GamingTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            MoveTheLineCarousel(
                itemViewModels = items,
                selectedIndex = 2
            )
        }
    }
}
