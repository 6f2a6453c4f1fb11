/*
 * Provides an empty composable that accepts a Modifier but ignores it and emits no UI.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.scoreboards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsScoreboardKt3 {
    @JvmStatic
    @Composable
    operator fun invoke(it: Modifier) {
    }
}
