/*
 * Supplies a lazy list item that is an empty Box with a fixed height of 266 dp. It takes up
 * vertical space in the list but has no children to draw.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSearchTopTabKt2 {

    val content: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.height(266.dp))
    }
}
