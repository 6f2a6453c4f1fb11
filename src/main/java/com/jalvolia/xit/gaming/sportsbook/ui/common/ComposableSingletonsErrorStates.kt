/*
 * Holds five composable lambdas as mutable object fields, each rendering one empty, search-empty,
 * error, offline or no-quick-SGPs state with the placeholder text "Preview" or no-op callbacks.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.runtime.Composable

object `ComposableSingletons$ErrorStatesKt` {
  internal var lambda_1: @Composable () -> Unit = {
      EmptyState(text = "Preview", onRefresh = {})
  }

  internal var lambda_2: @Composable () -> Unit = {
      SearchEmptyState(query = "Preview")
  }

  internal var lambda_3: @Composable () -> Unit = {
      ErrorState({})
  }

  internal var lambda_4: @Composable () -> Unit = {
      NoInternetState(onRetry = {})
  }

  internal var lambda_5: @Composable () -> Unit = {
      NoQuickSGPsFoundState({})
  }
}
