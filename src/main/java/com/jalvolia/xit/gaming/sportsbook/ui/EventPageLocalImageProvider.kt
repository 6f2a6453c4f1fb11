package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider

/**
 * Provides an implementation of [PlayerImageProvider] that will provide images to Composable functions in this
 * [androidx.compose.runtime.CompositionLocalProvider] scope.
 */
val LocalImageProvider: ProvidableCompositionLocal<PlayerImageProvider?> = staticCompositionLocalOf {
    // Null when no provider is set; static, so changing it recomposes the whole subtree.
    null
}
