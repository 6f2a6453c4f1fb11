/*
 * Lazy-list item that delegates wholly to BackgroundSpacer and passes no arguments.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val TeamPageOddsLambda5: @Composable LazyItemScope.() -> Unit = {
    BackgroundSpacer()
}
