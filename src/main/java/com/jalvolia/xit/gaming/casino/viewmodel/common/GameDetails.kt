/*
 * Holds the string and flag fields describing one casino game, plus a factory for a blank
 * placeholder.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.common

data class GameDetails(val gameName: String,
                       val type: String,
                       val gameImageSource: String,
                       val minBet: String,
                       val maxBet: String,
                       val guid: String,
                       val isDemoable: Boolean,
                       val currencyCode: String,
                       val hasCasinoCredits: Boolean) {
    // Companion object containing a function to get empty details
    companion object {
        /**
         * Each call builds a new instance with every string empty and both flags false.
         */
        fun emptyDetails(): GameDetails {
            return GameDetails("", "", "", "", "", "", false, "", false)
        }
    }
}
