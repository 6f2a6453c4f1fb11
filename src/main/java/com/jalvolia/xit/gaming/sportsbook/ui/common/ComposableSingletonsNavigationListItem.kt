/*
 * Stores an empty RowScope composable and a lambda rendering NavigationListItem with a long title
 * and a no-op click.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$NavigationListItemKt` {
  /**
   * Needs a RowScope receiver to be invoked, and its body draws nothing.
   */
  internal var lambda_1: @Composable RowScope.() -> Unit = {
  }

  internal var lambda_2: @Composable () -> Unit = {
      NavigationListItem(
        "Something that is very long and will continue until it goes to the next line",
        true,
        true,
        onClick = {},
      )
  }
}
