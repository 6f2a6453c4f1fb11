/*
 * Immutable holder for a bonus attached to a bet. Only bonusId and type are required, and every
 * other value may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class BetPlayerBonus(
    val bonusId: String,
    val type: BetBonusType,
    val isRiskFreeBet: Boolean?,
    val boostedDisplayOdds: String?,
    val originalBoostedDisplayOdds: String?,
    val maxWinningAmount: Float?,
    val amount: Float?,
    val winningsAmount: Float?,
    val boostPercentage: Int?,
    val originalBoostPercentage: Int?,
    // Early Win
    val earlyWinToken: Float?
)
