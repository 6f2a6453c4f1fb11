/*
 * Holds one selectable result of an offer, with its odds in American, decimal and fractional forms
 * plus an optional line.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * Only oddsDecimal and line are numbers; the other odds forms are kept as strings.
 */
class Outcomes(
    val providerOutcomeId: String?,
    val providerOfferId: String?,
    val label: String?,
    val oddsAmerican: String?,
    val oddsDecimalDisplay: String?,
    val oddsDecimal: Double?,
    val oddsFractional: String?,
    val line: Double?,
    val participant: String?,
    val criterionName: String?,
    val hidden: Boolean?,
    val main: Boolean?,
    val tags: Array<String>?
)
