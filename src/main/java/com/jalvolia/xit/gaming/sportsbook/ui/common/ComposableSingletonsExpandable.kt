/*
 * Keeps an empty content lambda and a sample Expandable lambda that uses it, both as mutable
 * object fields.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.sportsbook.R

object `ComposableSingletons$ExpandableKt` {
  // Empty expandable content
  internal var lambda_1: @Composable (Int) -> Unit = {
  }

  /**
   * Reads lambda_1 when invoked, not when created, so reassigning lambda_1 changes the content
   * Expandable receives.
   */
  internal var lambda_2: @Composable () -> Unit = {
      Expandable(
        Modifier,
        R.drawable.ic_golf,
        "Live Event Center",
        TagModels.live,
        false,
        lambda_1,
        {},
      )
  }
}
