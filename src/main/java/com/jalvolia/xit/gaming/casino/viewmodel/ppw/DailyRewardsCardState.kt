/*
 * UI state for the daily rewards card; the defaults give an empty card that is not opted in and
 * has a null promotionId.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable

@Immutable
data class DailyRewardsCardState(
  val backgroundImageSource: String = "",
  val headline: String = "",
  val description: String = "",
  val terms: String = "",
  val isOptedIn: Boolean = false,
  val rewardsIconSource: String = "",
  val promotionId: Long? = null,
)
