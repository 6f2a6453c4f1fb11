/*
 * Supplies one lazy list item lambda that draws only SearchBackgroundSpacer. The lambda is created
 * once and shared.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchSportTabsKt6 {

    val content: @Composable LazyItemScope.() -> Unit = {
        SearchBackgroundSpacer()
    }
}
