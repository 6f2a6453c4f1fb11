/*
 * Groups styling values for a tab row: paddings, tab height, a divider flag, a composable
 * indicator built from tab positions, selected index and widths, and an active text color.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface TabsStyle {
    val edgePadding: Dp
    val indicatorPadding: Dp
    val horizontalTextPadding: Float
    val tabHeight: Dp
    val hasDivider: Boolean
    val indicator: @Composable (tabPositions: List<TabPosition>, selectedTabIndex: Int, widths: List<Dp>) -> Unit
    val activeTextColor: (@Composable () -> Color)
}
