/*
 * Wraps a BetInfo with one bet card's state: id, expand flags, texts, optional legs, combinations
 * and cash-out, plus visibility flags.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class BetState(
    val betId: String,
    val betInfo: BetInfo,
    val isExpandable: Boolean,
    val isExpanded: Boolean = false,
    val description: UiText,
    val receiptId: UiText,
    val legs: List<Leg>? = null,
    val combinations: List<BetCombination>? = null,
    val cashOut: CashOut? = null,
    val isShareVisible: Boolean = true,
    val isWinningHeaderVisible: Boolean = false,
    val isDKLogoVisible: Boolean = true,
) {
    /**
     * No field here holds this seven-value type; the bet's status is kept in BetInfo as BetStatus.
     */
    enum class BetStatusType {
        Lost, Won, CashOut, Open, Void, Push, Error
    }
}
