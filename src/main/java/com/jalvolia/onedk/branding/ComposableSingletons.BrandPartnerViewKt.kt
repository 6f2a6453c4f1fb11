/*
 * Holds a composable lambda that renders BrandPartnerView with no arguments.
 */
package com.jalvolia.onedk.branding

import androidx.compose.runtime.Composable

object `ComposableSingletons$BrandPartnerViewKt` {
  internal var lambda_1: @Composable () -> Unit = {
    BrandPartnerView()
  }
}
