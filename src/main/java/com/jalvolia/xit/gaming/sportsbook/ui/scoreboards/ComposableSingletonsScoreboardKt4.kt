/*
 * Provides an empty composable with no parameters that emits no UI.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.runtime.Composable

internal object ComposableSingletonsScoreboardKt4 {
    @JvmStatic
    @Composable
    operator fun invoke() {
    }
}
