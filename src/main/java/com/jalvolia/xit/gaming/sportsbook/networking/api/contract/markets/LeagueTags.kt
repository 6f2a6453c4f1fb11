/*
 * Holds tag strings that containsTagOrDefault can check a league against.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

object LeagueTags {
    const val ProgressiveParlayEligible = "ProgressiveParlayEligible"
}
