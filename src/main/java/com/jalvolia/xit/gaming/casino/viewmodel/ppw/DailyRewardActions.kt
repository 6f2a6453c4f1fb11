/*
 * Actions for the daily rewards card: one replaces the whole card state, and the other signals a
 * click on the redeem button.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import androidx.compose.runtime.Immutable
import com.jalvolia.redux.Action

internal sealed interface DailyRewardActions : Action {
  @Immutable
  data class UpdateCardState(val cardState: DailyRewardsCardState) : DailyRewardActions

  object ClickRedeemButton : DailyRewardActions
}
