/*
 * Same body as TeamPageOddsLambda5: a single BackgroundSpacer call with no arguments.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val TeamPageOddsLambda7: @Composable LazyItemScope.() -> Unit = {
    BackgroundSpacer()
}
