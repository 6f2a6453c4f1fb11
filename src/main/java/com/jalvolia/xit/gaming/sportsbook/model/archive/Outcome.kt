/*
 * Describes one selectable result of an offer, with odds in American, decimal and fractional
 * forms. Every field has a default, and decimal odds default to 1.0.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

data class Outcome(
    val providerOutcomeId: String? = null,
    val providerOfferId: String? = null,
    val label: String? = null,
    var oddsAmerican: String? = null,
    val oddsDecimal: Double = 1.0,
    val oddsDecimalDisplay: String? = null,
    val oddsFractional: String? = null,
    val participant: String? = null,
    var hasUpdated: Boolean = false,
    var selected: Boolean = false,
    var unboostedOutcome: Outcome? = null,
)
