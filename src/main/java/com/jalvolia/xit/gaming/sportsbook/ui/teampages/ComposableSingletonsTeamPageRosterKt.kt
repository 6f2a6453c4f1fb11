/*
 * Wraps the roster grid's one shared item, a Divider call, in an object field typed for lazy-grid
 * items.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TeamPageRosterKt` {
    internal val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = TeamPageRosterLambda1
}
