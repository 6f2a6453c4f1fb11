/*
 * Holds one odds price as American, decimal and fractional display strings.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

data class PrePackDisplayOdds(
    val american: String,
    val decimal: String,
    val fractional: String
)
