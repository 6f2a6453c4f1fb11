/*
 * Supplies one fixed TabsStyle: tab text colors taken from the theme, fixed sizes, no divider, and
 * an indicator that draws nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.core.theme.dkColors

object SecondaryTabStyle : TabsStyle {
    /**
     * The colors are composable lambdas, so dkColors is read when a tab renders.
     */
    override val activeTextColor: @Composable () -> Color get() = { dkColors.text.tabActive }
    override val inactiveTextColor: @Composable () -> Color get() = { dkColors.text.tabInactive }
    override val tabHeight: Dp get() = 60.dp
    override val indicatorPadding: Dp get() = 12.dp
    override val edgePadding: Dp get() = 14.dp
    override val hasDivider: Boolean get() = false
    override val horizontalTextPadding: Float get() = 14f
    /**
     * Ignores the positions, selected index and offsets it is given, and emits no UI.
     */
    override val indicator: @Composable (List<TabPosition>, Int, List<Dp>) -> Unit get() = { tabPositions, selectedTabIndex, bottomOffsets -> }
}
