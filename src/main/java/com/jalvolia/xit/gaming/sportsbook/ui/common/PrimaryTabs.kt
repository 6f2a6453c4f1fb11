/*
 * Defines the primary tab style: theme default text colours, 49 dp tabs with a divider, 10f text
 * padding, and an indicator from TabIndicator.IncreaseWidth.Padded using 8 dp padding and 14 dp
 * edge padding.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

object PrimaryTabs : TabsStyle {
    /**
     * The getter returns a composable lambda, so dkColors is read when a tab composes rather than
     * when this object is created.
     */
    override val activeTextColor: @Composable () -> Color
        get() = { dkColors.text.activeDefault }

    override val inactiveTextColor: @Composable () -> Color
        get() = { dkColors.text.inactiveDefault }

    override val tabHeight: Dp = 49.dp

    override val indicatorPadding: Dp = 8.dp

    override val edgePadding: Dp = 14.dp

    override val hasDivider: Boolean = true

    override val horizontalTextPadding: Float = 10f

    /**
     * Builds a new Padded indicator on each call and passes it the tab positions, selected index
     * and tab widths unchanged.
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
