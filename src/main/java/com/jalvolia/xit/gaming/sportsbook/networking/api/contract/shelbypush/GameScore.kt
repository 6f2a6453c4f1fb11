/*
 * Carries away and home scores as strings, plus optional settlement flag and extra scores.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class GameScore(
    val awayScore: String,
    val homeScore: String,
    val isSettlementScore: Boolean?,
    val combinedSecondTierScores: List<String>?,
    val additionalScores: Map<String, String>?,
)
