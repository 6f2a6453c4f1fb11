/*
 * Supplies a lazy list item that shows SearchEmptyState from the common UI package. The lambda is
 * built once, on first access to the object.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.ui.common.SearchEmptyState

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSearchTopTabKt1 {

    val content: @Composable LazyItemScope.() -> Unit = {
        SearchEmptyState()
    }
}
