package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.runtime.Composable

/**
 * The item parameter is Any?, so it accepts any item, including null.
 */
internal object ComposableSingletonsSearchTopTabKt5 {

    // Renders nothing for the given item
    val content: @Composable (Any?) -> Unit = { _ ->
    }
}
