/*
 * Supplies one shared lazy list item lambda. It renders nothing but SearchBackgroundSpacer.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchTopTabKt6 {

    val content: @Composable LazyItemScope.() -> Unit = {
        SearchBackgroundSpacer()
    }
}
