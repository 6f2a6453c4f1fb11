/*
 * Renders a tab's content as an event category view, but only when its content arguments carry
 * category data.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

internal object ComposableSingletonsEventPageKt {
    val lambda1: @Composable (TabItem) -> Unit = {
        if (it.contentArgs is EventCategoryTabContentArgs) {
            EventCategoryView(it.contentArgs)
        }
    }
}
