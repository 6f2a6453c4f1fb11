/*
 * Provides a shared tab indicator lambda and a shared empty lambda. The indicator lambda receives
 * the tab positions, the selected index and the per-tab widths. It draws SecondaryTabsIndicator
 * with the padding taken from SecondaryTabStyle.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function5

internal object `ComposableSingletons$TabsKt` {
    internal val `lambda-1`: Function5<List<TabPosition>, Int, List<Dp>, Composer, Int, Unit> =
        composableLambdaInstance(
            297506729, false,
            { tabPositions: List<TabPosition>, selectedTabIndex: Int, tabWidths: List<Dp>, composer: Composer, changed: Int ->
                if (tabPositions.isNotEmpty() && tabWidths.isNotEmpty()) {
                    SecondaryTabsIndicator(
                        tabPositions,
                        selectedTabIndex,
                        tabWidths,
                        SecondaryTabStyle.indicatorPadding,
                    )
                }
            }) as Function5<List<TabPosition>, Int, List<Dp>, Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1756417459, false,
        { composer: Composer, changed: Int -> }) as Function2<Composer, Int, Unit>
}
