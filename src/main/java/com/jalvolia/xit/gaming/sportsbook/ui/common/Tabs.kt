package com.jalvolia.xit.gaming.sportsbook.ui.common

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.graphicalTypography
import com.jalvolia.xit.gaming.sportsbook.ui.previews.TabsAndContentShowcase
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

/**
 * A Composable component that renders a [ScrollableTabs] and a [HorizontalPager].
 * @param tabItems the data for ScrollableTabs and HorizontalPager
 * @param onAnimatingScrollChanged a lambda that's called on click of tab to co-ordinate animation before content is displayed
 * @param pagerState current state of the pager
 * @param modifier Modifier for customizing the layout or behaviour of the tabs
 * @param tabStyle Style for the tabs
 */
@Composable
fun Tabs(
    tabItems: List<TabItem>,
    onAnimatingScrollChanged: (Boolean) -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    tabStyle: TabsStyle = PrimaryTabStyle()
) {
    val scope = rememberCoroutineScope()
    ScrollableTabs(
        tabItems = tabItems,
        selectedTabIndex = pagerState.currentPage,
        onClick = {
            it.onClick()
            scope.launch {
                // indexOf matches by equals. If two items are equal, the pager always scrolls to
                // the first of them.
                val indexOfTabItem = tabItems.indexOf(it)
                // The scroll suspends until the animation ends. If the coroutine is cancelled
                // mid-scroll, the false call is skipped.
                onAnimatingScrollChanged(true)
                pagerState.animateScrollToPage(indexOfTabItem)
                onAnimatingScrollChanged(false)
            }

        },
        tabsStyle = tabStyle,
        modifier = modifier.zIndex(1f)
    )
}

/**
 * A Composable component that renders a ScrollableTabRow with Tab Items
 * @param tabItems list that sends the Tab List
 * @param selectedTabIndex current active Tab Index
 * @param tabsStyle Style for the tabs
 * @param onClick click action
 * @param modifier Modifier for customizing the layout or behaviour of the tabs
 */
@Composable
fun ScrollableTabs(
    tabItems: List<TabItem>,
    selectedTabIndex: Int,
    tabsStyle: TabsStyle,
    onClick: (TabItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    // Store the widths of the individual tabs
    val tabWidths = remember {
        mutableStateListOf<Dp>().apply {
            // The list starts, on first composition, with one 0.dp entry per tab. Widths
            // stay 0.dp until each title reports its layout, and the list grows when a tab
            // added later reports its width.
            repeat(tabItems.size) { add(0.dp) }
        }
    }

    // Override ScrollableTabRowMinimumTabWidth & HorizontalTextPadding Compose defaults
    overrideScrollableTabRowMinimumTabWidth()
    overrideHorizontalTextPadding(tabsStyle.horizontalTextPadding)

    // BottomCenter places the 1.dp divider along the bottom edge, under the tab row.
    Box(
        modifier = modifier
            .background(dkColors.background),
        contentAlignment = Alignment.BottomCenter
    ) {
        if (tabsStyle.hasDivider) {
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(dkColors.objects.divider)
            ) {
                // Divider
            }
        }

        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            containerColor = Color.Transparent,
            edgePadding = tabsStyle.edgePadding,
            indicator = {
                tabsStyle.indicator(
                    it,
                    selectedTabIndex,
                    tabWidths
                )
            },
            divider = {
                // No Divider
            }
        ) {
            tabItems.forEachIndexed { index, tabItem ->
                val selected = selectedTabIndex == index
                val modifier = Modifier
                    .height(tabsStyle.tabHeight)
                // store the onClick lambda instance so that recomposition doesn't create a new one unnecessarily
                val onTabClick = remember(onClick, tabItem) { { onClick(tabItem) } }
                val setTabWidth = remember(tabWidths, index, density) {
                    { width: Int ->
                        while (tabWidths.size <= index) tabWidths.add(0.dp)
                        if (tabWidths.isNotEmpty() && index < tabWidths.size) {
                            // onTextLayout reports pixels, but the indicator works in Dp. For
                            // example, 240 px at density 2.0 is stored as 120.dp.
                            tabWidths[index] = with(density) { width.toDp() }
                        }
                    }
                }
                IndividualTab(
                    tabItem = tabItem,
                    selected = selected,
                    tabsStyle = tabsStyle,
                    onClick = onTabClick,
                    setTabWidth = setTabWidth,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * A composable representing a primary tabs indicator with a dynamic length based on the active tab's title.
 *
 * @param tabPositions The list of initial tab positions.
 * @param selectedTabIndex The index of the currently selected tab.
 * @param tabWidths The list of tab widths based on their titles.
 * @param indicatorPadding The padding on either end of the active tab indicator.
 * @param modifier An optional modifier for styling.
 */
@Composable
internal fun PrimaryTabsIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    tabWidths: List<Dp>,
    indicatorPadding: Dp,
    modifier: Modifier = Modifier
) {
    // With no tabs or no recorded widths, nothing is drawn. An out-of-range selected index falls
    // back to the first tab's position and width.
    if (tabPositions.isNotEmpty() && tabWidths.isNotEmpty()) {
        Box(
            modifier = modifier
                .customTabIndicatorOffset(
                    currentTabPosition = if (selectedTabIndex in tabPositions.indices) {
                        tabPositions[selectedTabIndex]
                    } else {
                        tabPositions.first()
                    },
                    tabWidth = if (selectedTabIndex in tabWidths.indices) {
                        tabWidths[selectedTabIndex]
                    } else {
                        tabWidths.first()
                    },
                    indicatorPadding = indicatorPadding
                )
                .height(3.dp)
                .background(
                    dkColors.objects.active,
                    RoundedCornerShape(1.5.dp)
                )
        )
    }
}

/**
 * A composable representing a secondary tabs indicator with a dynamic length based on the active tab's title.
 *
 * @param tabPositions The list of initial tab positions.
 * @param selectedTabIndex The index of the currently selected tab.
 * @param tabWidths The list of tab widths based on their titles.
 * @param indicatorPadding The padding on either end of the active tab indicator.
 * @param modifier An optional modifier for styling.
 */
@Composable
internal fun SecondaryTabsIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
    tabWidths: List<Dp>,
    indicatorPadding: Dp,
    modifier: Modifier = Modifier
) {
    if (tabPositions.isNotEmpty() && tabWidths.isNotEmpty()) {
        // This 28.dp pill is raised 16.dp and given zIndex -1 so it sits behind the title text as
        // a background highlight rather than an underline.
        Box(
            modifier = modifier
                .customTabIndicatorOffset(
                    currentTabPosition = if (selectedTabIndex in tabPositions.indices) {
                        tabPositions[selectedTabIndex]
                    } else {
                        tabPositions.first()
                    },
                    tabWidth = if (selectedTabIndex in tabWidths.indices) {
                        tabWidths[selectedTabIndex]
                    } else {
                        tabWidths.first()
                    },
                    indicatorPadding = indicatorPadding
                )
                .height(28.dp)
                .offset(0.dp, (-16).dp)
                .zIndex(-1f)
                .background(
                    dkColors.objects.activeSecondary,
                    RoundedCornerShape(14.dp)
                )
        )
    }
}

/**
 * A composable function to customize each individual tab.
 * @param tabItem each Tab Item data
 * @param selected returns if the tab is selected or not to perform certain operation when selected
 * @param tabsStyle Style for the tab
 * @param onClick click action to select the tab
 * @param setTabWidth receives the measured width of the tab title in pixels
 * @param modifier Modifier for customizing the layout or behaviour of the tab
 */
@Composable
fun IndividualTab(
    tabItem: TabItem,
    selected: Boolean,
    tabsStyle: TabsStyle,
    onClick: () -> Unit,
    setTabWidth: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        text = {
            Text(
                text = tabItem.title.uppercase(),
                color = tabsStyle.activeTextColor(),
                style = graphicalTypography.headlineSmall,
                onTextLayout = { textLayoutResult ->
                    setTabWidth(textLayoutResult.size.width)
                }
            )
        },
        selectedContentColor = Color.Transparent,
        unselectedContentColor = dkColors.text.inactiveDefault,
    )
}

/**
 * A composable function that displays the individual content of each tab.
 * @param tabItems DATA list of each individual tab item
 * @param pagerState current state of the pager
 */
@Composable
fun TabsContent(
    tabItems: List<TabItem>,
    pagerState: PagerState,
    content: @Composable (TabItem) -> Unit = { item -> item.content?.invoke(item) },
) {
    // Tabs are drawn at zIndex 1 and the pager at -1, so page content never covers the tab row.
    HorizontalPager(
        modifier = Modifier.zIndex(-1f),
        state = pagerState,
        userScrollEnabled = true
    ) {
        // The pager count is tabItems.size, so it is always a valid index.
        val item = tabItems[it]
        content(item)
    }
}

/**
 * Places the tab indicator centred under the current tab with the given width,
 * animating both its offset and width, and widening it by [indicatorPadding] on each side.
 */
private fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp,
    indicatorPadding: Dp
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Use `animateDpAsState` with `tabWidth` and `tabPositions` current offset calculation
    val currentTabWidth by animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )

    val indicatorOffset by animateDpAsState(
        targetValue = (currentTabPosition.left + currentTabPosition.right - tabWidth) / 2,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )

    // Shifting left by indicatorPadding and widening by twice that keeps the bar centred. With
    // padding 8.dp, the bar above starts at 112.dp and is 76.dp wide.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset - indicatorPadding)
        .width(currentTabWidth + (indicatorPadding * 2))
}

/**
 * Sets the private material3 ScrollableTabRowMinimumTabWidth to 0 via reflection,
 * so tabs are only as wide as their content.
 */
private fun overrideScrollableTabRowMinimumTabWidth() {
    try {
        // Top-level declarations in the material3 TabRow.kt file compile into the TabRowKt class,
        // which is why the field is looked up there.
        val internalTabsClass = Class.forName("androidx.compose.material3.TabRowKt")
        val minTabWidthField =
            internalTabsClass.getDeclaredField("ScrollableTabRowMinimumTabWidth")
        minTabWidthField.isAccessible = true
        // The field is static, so the object passed to set is ignored. The value goes in as a raw
        // Float. This runs on every recomposition of ScrollableTabs and changes the value for
        // every material3 ScrollableTabRow in the process.
        minTabWidthField.set(internalTabsClass, 0f)
    } catch (exception: Exception) {
        // Any failure, such as the field being missing or of another type, is only logged. Tabs
        // then keep the library's default minimum width.
        Log.e("Exception: ", "Couldn't set ScrollableTabRowMinimumTabWidth")
    }
}

/**
 * Sets the private material3 HorizontalTextPadding via reflection to the given value.
 */
@SuppressLint("DiscouragedPrivateApi")
private fun overrideHorizontalTextPadding(horizontalTextPadding: Float) {
    try {
        val internalTabKtClass = Class.forName("androidx.compose.material3.TabKt")
        val horizontalTextPaddingField =
            internalTabKtClass.getDeclaredField("HorizontalTextPadding")
        horizontalTextPaddingField.isAccessible = true
        // Like the minimum width, this is a process-wide static. The last TabsStyle composed wins
        // for all tabs.
        horizontalTextPaddingField.set(internalTabKtClass, horizontalTextPadding)
    } catch (exception: Exception) {
        Log.e("Exception: ", "Couldn't set HorizontalTextPadding")
    }
}

@Composable
@PreviewScreenSizes
private fun TabsPreview() {
    TabsAndContentShowcase()
}

@SuppressLint("UnusedPrivateMember")
@Composable
@PreviewScreenSizes
private fun TabsAndContentPreview() {
    TabsAndContentShowcase()
}
