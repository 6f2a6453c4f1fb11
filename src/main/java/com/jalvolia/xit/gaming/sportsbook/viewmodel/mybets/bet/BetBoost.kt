/*
 * Holds display data for one bet boost: a required label and kind, with optional odds and text
 * fields that default to null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

import com.jalvolia.xit.gaming.sportsbook.util.UiText

data class BetBoost(
    val oldOdds: String? = null,
    val newOdds: String? = null,
    val boostLabel: UiText,
    val boostType: BoostType,
    val boostDisclaimerText: String? = null,
    val boostClickableDisclaimerText: String? = null,
    val successfulBonusUsageText: String? = null
) {
    /**
     * Nine kinds; EarlyWin and QualifyingBet each come in active and not-active variants.
     */
    enum class BoostType {
        FreeBet,
        BoostActive,
        BoostNotActive,
        Info,
        EarlyWinActive,
        EarlyWinNotActive,
        EarlyWinStroke,
        QualifyingBetActive,
        QualifyingBetNotActive
    }
}
