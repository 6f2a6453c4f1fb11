/*
 * Holds one combination's identifier, mapped selections, odds, returns, bonus amounts and
 * settlement status.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

/**
 * All odds, return and bonus fields are nullable; id, selectionsMapped and status are not.
 */
data class Combination(
    val id: Long,
    val selectionsMapped: List<String>,
    val trueOdds: Float?,
    val displayOdds: String?,
    val potentialReturns: Float?,
    val actualReturns: Float?,
    val maxComboBonusWinningsAmount: Float?,
    val comboBonusWinningsAmount: Float?,
    val status: BetSettlementStatus
)
