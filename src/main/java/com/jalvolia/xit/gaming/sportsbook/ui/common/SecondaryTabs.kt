/*
 * Defines the secondary tab style: tab-specific theme text colours, taller 60 dp tabs with no
 * divider, 14f text padding, and the same Padded indicator with a wider 12 dp padding.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

object SecondaryTabs : TabsStyle {
    /**
     * The colour is read from dkColors inside the returned composable lambda, so it follows the
     * current theme at composition time.
     */
    override val activeTextColor: @Composable () -> Color
        get() = { dkColors.text.tabActive }

    override val inactiveTextColor: @Composable () -> Color
        get() = { dkColors.text.tabInactive }

    override val tabHeight: Dp = 60.dp

    override val indicatorPadding: Dp = 12.dp

    override val edgePadding: Dp = 14.dp

    override val hasDivider: Boolean = false

    override val horizontalTextPadding: Float = 14f

    /**
     * Builds a fresh indicator on each call using this object's own padding values, then forwards
     * the tab positions, selected index and tab widths unchanged.
     */
    override val indicator: (@Composable (List<TabPosition>, Int, List<Dp>) -> Unit) = {
        tabPositions, selectedTabIndex, tabWidths ->
        TabIndicator.IncreaseWidth.Padded(
            padding = indicatorPadding,
            edgePadding = edgePadding,
        ).invoke(
            tabPositions,
            selectedTabIndex,
            tabWidths,
        )
    }
}
