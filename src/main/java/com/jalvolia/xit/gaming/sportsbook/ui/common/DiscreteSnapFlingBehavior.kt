package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sign

/**
 * Integrating discrete snapping behavior in the scrollable list means using a custom [FlingBehavior]. The target page
 * position is calculated based on the current *firstVisibleItemIndex*, the offset of that item, velocity and the
 * *decay animation*. The desired position is calculated based on the target index and the provided item width.
 * It can be tuned by adjusting the decay rate and the [maxItemsScrolled] parameter, which states
 * how many items can be skipped horizontally. For instance, when being superfast, if the param is set to one, the next
 * available item can be snapped to, if set to two, two next items can be snapped to at max.
 * Returns result of [rememberSnapFlingBehavior] - [FlingBehavior] Composable function.
 */
@Composable
fun rememberDiscreteSnapFlingBehavior(
    lazyListState: LazyListState,
    itemWidth: Int,
): FlingBehavior {
    // Spline decay estimates how far a fling would travel on its own, which then picks the target
    // item.
    val decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
    val density = LocalDensity.current
    // Keyed only on lazyListState, so a new itemWidth or decay spec takes effect only when the
    // state instance changes.
    val snappingLayout = remember(lazyListState) {
        createDiscreteSnapLayoutProvider(
            lazyListState = lazyListState,
            itemWidth = itemWidth,
            animationSpec = decayAnimationSpec,
            density = density,
        )
    }
    return rememberSnapFlingBehavior(snappingLayout)
}

/**
 * Returns result of [SnapLayoutInfoProvider]
 */
private fun createDiscreteSnapLayoutProvider(
    lazyListState: LazyListState,
    itemWidth: Int,
    animationSpec: DecayAnimationSpec<Float>,
    density: Density,
    maxItemsScrolled: Int = 1
): SnapLayoutInfoProvider = object : SnapLayoutInfoProvider {
    // A getter, so every call reads the layout as it is at that moment.
    private val currentLayoutInfo: LazyListLayoutInfo
        get() = lazyListState.layoutInfo

    override fun calculateApproachOffset(velocity: Float, decayOffset: Float): Float {
        val initialVelocity = velocity
        // One item step. For example, width 300 plus spacing 16 gives 316 px.
        val effectivePadding = itemWidth + currentLayoutInfo.mainAxisItemSpacing

        val scrollDistance = animationSpec.calculateTargetValue(
            initialValue = 0f,
            initialVelocity = initialVelocity,
        )

        // Forward flings measure from the first visible item, backward flings from the item after
        // it.
        val current = lazyListState.firstVisibleItemIndex + if (initialVelocity < 0) 1 else 0
        val curItem = currentLayoutInfo.visibleItemsInfo.firstOrNull { it.index == current }
        // Falls back to 0 when the reference item is not laid out.
        val offset = curItem?.offset ?: 0
        val distance = current * effectivePadding + scrollDistance

        // For example, current 2, step 316 and decay 500 give 1132 px, or about 3.58 steps, which
        // rounds up to 4 for positive velocity.
        val theoretical = distance / effectivePadding
        val target = when {
            initialVelocity > 0 -> ceil(theoretical)
            else -> floor(theoretical)
        }.toInt().coerceIn(0, currentLayoutInfo.totalItemsCount)

        // Limits the target to current ± maxItemsScrolled, so 4 becomes 3 in the example.
        val rounded = MaxPagesDistance(maxItemsScrolled).calculateTargetPage(
            startPage = current,
            suggestedTargetPage = target,
            velocity = initialVelocity,
            pageSize = itemWidth,
            pageSpacing = currentLayoutInfo.mainAxisItemSpacing
        ).coerceIn(0, currentLayoutInfo.totalItemsCount)

        // Whole steps minus how far the reference item has already moved. With offset -100 this
        // gives 316 - 100 = 216 px.
        val diff = (abs(rounded - current) * effectivePadding) - abs(offset)

        val clampedDiff = diff.coerceAtLeast(0)
        // The sign comes from the velocity, so zero velocity or a non-positive distance yields no
        // approach.
        return if (clampedDiff != 0) clampedDiff * sign(initialVelocity) else 0f
    }

    /**
     * Snaps back or forward to the nearest centring offset in the fling's direction; with no
     * velocity, to the closer one. With no visible item there is nothing to snap to.
     */
    override fun calculateSnapOffset(velocity: Float): Float {
        val bounds = with(density) { calculateSnappingOffsetBounds() }
        val offset = when {
            velocity < 0 -> bounds.start
            velocity > 0 -> bounds.endInclusive
            abs(bounds.start) < abs(bounds.endInclusive) -> bounds.start
            else -> bounds.endInclusive
        }
        return if (offset.isInfinite()) 0f else offset
    }

    // Nearest centring offsets on each side: the largest non-positive and the smallest
    // non-negative. With no visible items the range stays infinite.
    private fun Density.calculateSnappingOffsetBounds(): ClosedFloatingPointRange<Float> {
        var lowerBoundOffset = Float.NEGATIVE_INFINITY
        var upperBoundOffset = Float.POSITIVE_INFINITY

        currentLayoutInfo.visibleItemsInfo.forEach { item ->
            val offset = calculateDistanceToDesiredSnapPosition(
                layoutInfo = currentLayoutInfo,
                item = item,
                positionInLayout = { layoutSize, itemSize ->
                    (layoutSize / 2f - itemSize / 2f)
                }
            )

            if (offset <= 0 && offset > lowerBoundOffset) {
                lowerBoundOffset = offset
            }

            if (offset >= 0 && offset < upperBoundOffset) {
                upperBoundOffset = offset
            }
        }

        return lowerBoundOffset..upperBoundOffset
    }

    // Average visible item size. For sizes 300, 300 and 200 this is about 266.67. It is 0 when
    // nothing is visible.
    private fun calculateSnapStepSize(): Float {
        return with(currentLayoutInfo) {
            if (visibleItemsInfo.isEmpty()) return 0f
            var sum = 0
            visibleItemsInfo.forEach { element ->
                sum += element.size
            }
            sum.toFloat() / visibleItemsInfo.size
        }
    }
}

private fun LazyListLayoutInfo.getSingleAxisViewportSize() = if (orientation == Orientation.Vertical) {
    viewportSize.height
} else {
    viewportSize.width
}

/**
 * Signed distance from the item's offset to its desired position. The container excludes content
 * padding. For example, viewport 1000 and item 300 give a desired position of 350, so offset 500
 * returns 150.
 */
private fun Density.calculateDistanceToDesiredSnapPosition(
    layoutInfo: LazyListLayoutInfo,
    item: LazyListItemInfo,
    positionInLayout: Density.(layoutSize: Float, itemSize: Float) -> Float
): Float {
    val containerSize = with(layoutInfo) {
        layoutInfo.getSingleAxisViewportSize() - beforeContentPadding - afterContentPadding
    }

    val desiredDistance = positionInLayout(containerSize.toFloat(), item.size.toFloat())
    return item.offset - desiredDistance
}

/**
 * Basically [PagerSnapDistance.atMost] except that this overrides equals/hashCode
 * for recomposition comparisons
 */
private class MaxPagesDistance(private val pagesLimit: Int) : PagerSnapDistance {
    /**
     * Only the page range matters; velocity, size and spacing are ignored.
     */
    override fun calculateTargetPage(
        startPage: Int,
        suggestedTargetPage: Int,
        velocity: Float,
        pageSize: Int,
        pageSpacing: Int
    ): Int = suggestedTargetPage.coerceIn(
        minimumValue = startPage - pagesLimit,
        maximumValue = startPage + pagesLimit
    )

    override fun equals(other: Any?): Boolean =
        other is MaxPagesDistance && pagesLimit == other.pagesLimit

    override fun hashCode(): Int = pagesLimit
}
