/*
 * Exposes two stats list items, the stat menus entry and the legal text, as fields of one object
 * for lazy lists.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TeamPageStatsKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = StatMenusItem
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = StatsLegalTextItem
}
