/*
 * Holds reusable composable lambdas for a league page: one shows a subcategory view for tabs whose
 * arguments match, the other a fixed-height empty box.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalvolia.xit.gaming.sportsbook.ui.common.TabItem

internal object ComposableSingletonsLeaguePageKt {
    val lambda1: @Composable (TabItem) -> Unit = {
        if (it.contentArgs is SubcategoryTabContentArgs) {
            SubcategoryView(it.contentArgs)
        }
    }

    /**
     * An empty box that only reserves 140 dp of vertical space inside a lazy list item and draws
     * nothing itself.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.height(140.dp),
        )
    }
}
