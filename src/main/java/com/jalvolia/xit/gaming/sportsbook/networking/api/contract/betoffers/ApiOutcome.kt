/*
 * Holds one bet-offer outcome from the API: odds in several formats, line, participant and flags.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Only the two provider ids default to null; tags is an array, so the generated equals compares it
 * by reference.
 */
data class ApiOutcome(
    val providerOutcomeId: String? = null,
    val providerOfferId: String? = null,
    val label: String?,
    val oddsAmerican: String?,
    val oddsDecimalDisplay: String?,
    val oddsDecimal: Double?,
    val oddsFractional: String?,
    val line: Double?,
    val participant: String?,
    val criterionName: String?,
    val hidden: Boolean?,
    val unboostedOutcome: UnboostedOutcome?,
    val main: Boolean?,
    val dkPlayerId: String?,
    val tags: Array<String>?
)
