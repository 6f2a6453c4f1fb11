/*
 * Holds one price as three preformatted strings: American, decimal and fractional.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

data class DisplayOdds(
    val american: String,
    val decimal: String,
    val fractional: String,
)
