/*
 * Describes a bet's displayed status: the raw settlement record, the BetStatusType derived from it
 * and its title. The companion maps settlement flags to a type, then a type to a string resource.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush.BetSettlementStatus
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState.BetStatusType

data class BetStatus(
	val title: UiText,
	val status: BetStatusType,
	val rawStatus: BetSettlementStatus
) {
	companion object {

		// method for the default mapping from BetStatusType to UiText
		fun getTitle(betStatusType: BetStatusType): UiText =
			when (betStatusType) {
				BetStatusType.Won -> UiText.StringResource(R.string.my_bets_won_label)
				BetStatusType.Lost -> UiText.StringResource(R.string.my_bets_lost_label)
				BetStatusType.CashOut -> UiText.StringResource(R.string.my_bets_cashout_label)
				BetStatusType.Void -> UiText.StringResource(R.string.my_bets_void_label)
				BetStatusType.Push -> UiText.StringResource(R.string.my_bets_push_label)
				BetStatusType.Open -> UiText.StringResource(R.string.my_bets_open_label)
				BetStatusType.Error -> UiText.StringResource(R.string.my_bets_bet_error_status)
			}

		fun getBetStatusType(settlementStatus: BetSettlementStatus) =
			when {
				settlementStatus.isWon -> BetStatusType.Won
				settlementStatus.isLost -> BetStatusType.Lost
				settlementStatus.isVoided -> BetStatusType.Void
				settlementStatus.isCashedOut -> BetStatusType.CashOut
				settlementStatus.isPush -> BetStatusType.Push
				settlementStatus.isError -> BetStatusType.Error
				else -> BetStatusType.Open
			}
	}
}
