/*
 * Grid item lambda, typed for lazy grids rather than lists, whose only content is a Divider call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.common.Divider

internal val TeamPageRosterLambda1: @Composable LazyGridItemScope.() -> Unit = {
    Divider()
}
