/*
 * Names one bonus on a bet by type and id; qualifyingBetType may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class BetBonus(
    val bonusType: BetBonusType,
    val bonusId: String,
    val qualifyingBetType: String?,
)
