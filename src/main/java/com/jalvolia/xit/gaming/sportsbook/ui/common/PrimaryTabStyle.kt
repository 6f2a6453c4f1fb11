/*
 * Supplies fixed TabsStyle values for primary tabs: theme text colors, fixed sizes and an
 * indicator drawn by PrimaryTabsIndicator. Only the divider can be set, through the constructor.
 * Colors are returned as composable lambdas, so they are read from the theme when composed.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

class PrimaryTabStyle(
    private val showDivider: Boolean = true,
) : TabsStyle {

    override val hasDivider: Boolean
        get() = showDivider

    override val activeTextColor: @Composable (() -> Color)
        get() = { dkColors.text.activeDefault }

    override val inactiveTextColor: @Composable (() -> Color)
        get() = { dkColors.text.inactiveDefault }

    /**
     * Nothing is drawn when either list is empty, so PrimaryTabsIndicator never receives empty
     * positions or widths. The selected index is passed on unchecked, and the indicator reuses
     * indicatorPadding (8 dp).
     */
    override val indicator: @Composable (List<TabPosition>, Int, List<Dp>) -> Unit
        get() = { tabPositions, selectedTabIndex, tabWidths ->
            if (tabPositions.isNotEmpty() && tabWidths.isNotEmpty()) {
                PrimaryTabsIndicator(
                    tabPositions = tabPositions,
                    selectedTabIndex = selectedTabIndex,
                    tabWidths = tabWidths,
                    indicatorPadding = indicatorPadding,
                )
            }
        }

    override val tabHeight: Dp
        get() = 49.dp

    override val indicatorPadding: Dp
        get() = 8.dp

    override val edgePadding: Dp
        get() = 14.dp

    /**
     * Unlike the other sizes here, this is a plain Float rather than a Dp.
     */
    override val horizontalTextPadding: Float
        get() = 10f
}
