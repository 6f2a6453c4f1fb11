/*
 * UI state for the dynasty card; progress percent, progress label and next tier are nullable, yet
 * they default to 0 and empty strings rather than null.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable

@Immutable
data class DynastyCardState(
  val nextTierProgressPercentValue: Int? = 0,
  val nextTierProgressLabel: String? = "",
  val backgroundImageSource: String = "",
  val logoImageSource: String = "",
  val currentStatusTier: String = "",
  val nextStatusTier: String? = "",
)
