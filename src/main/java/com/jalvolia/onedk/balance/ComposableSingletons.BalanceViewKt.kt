/*
 * Holds a composable lambda that renders BalanceView with no arguments.
 */
package com.jalvolia.onedk.balance

import androidx.compose.runtime.Composable

object `ComposableSingletons$BalanceViewKt` {
  internal var lambda_1: @Composable () -> Unit = {
    BalanceView()
  }
}
