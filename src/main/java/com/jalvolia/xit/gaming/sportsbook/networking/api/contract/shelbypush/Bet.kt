/*
 * Describes one bet with its ids, type, statuses, odds, money amounts, dates, bonuses and
 * selections. The ids, type, statuses and selections are never null, while counts, amounts, dates,
 * bonuses and combinations may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

import java.util.Date

data class Bet(
    val betId: String,
    val receiptId: String,
    val type: BetType,
    val status: BetStatus,
    val settlementStatus: BetSettlementStatus,
    val numberOfBets: Int?,
    val numberOfSelections: Int?,
    val displayOdds: String?,
    val currency: String?,
    val placementDate: Date?,
    val settlementDate: Date?,
    val stake: Float?,
    val potentialReturns: Float?,
    val returns: Float?,
    val playerBonus: BetPlayerBonus?,
    val bonus: BetBonus?,
    val selections: List<Selection>,
    val combinations: List<Combination>?
)
