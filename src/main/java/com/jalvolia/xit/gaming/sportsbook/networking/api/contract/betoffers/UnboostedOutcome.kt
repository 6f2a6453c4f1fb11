package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * The odds an outcome had before an odds boost; boostedOutcomeId is the boosted outcome's id.
 */
data class UnboostedOutcome(
    val boostedOutcomeId: String?,
    val oddsAmerican: String?,
    val oddsDecimalDisplay: String?,
    val oddsDecimal: Double?,
    val oddsFractional: String?,
)
