/*
 * Lazy-list item whose whole body is a StatMenus call with no arguments.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val StatMenusItem: @Composable LazyItemScope.() -> Unit = {
    StatMenus()
}
