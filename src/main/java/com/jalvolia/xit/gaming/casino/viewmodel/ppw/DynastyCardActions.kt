/*
 * Dynasty card actions: an info button click, and a status update that carries the current and
 * next tier, the amount earned and an optional amount still needed.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable
import com.jalvolia.redux.Action

internal sealed interface DynastyCardActions : Action {
  object ClickInfoButton : DynastyCardActions

  @Immutable
  data class UpdateDynastyRewardStatus(
    val currentStatusTier: String,
    val nextStatusTier: String,
    val earnedAmount: Double,
    val amountNeeded: Double?,
  ) : DynastyCardActions
}
