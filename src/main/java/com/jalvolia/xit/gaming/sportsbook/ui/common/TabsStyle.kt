/*
 * Lists what a tab row takes from a style: text colors resolved during composition, sizes and
 * padding, a divider flag, and an indicator composable.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface TabsStyle {
    val activeTextColor: @Composable () -> Color
    val inactiveTextColor: @Composable () -> Color
    val tabHeight: Dp
    val indicatorPadding: Dp
    val edgePadding: Dp
    val hasDivider: Boolean
    val horizontalTextPadding: Float
    /**
     * Receives the tab positions, the selected tab index and a list of Dp offsets.
     */
    val indicator: @Composable (List<TabPosition>, Int, List<Dp>) -> Unit
}
