package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The host's bet slip settings.
 */
data class BetSlipSettings(
    val oddsFormatType: OddsFormatType = OddsFormatType.AmericanOdds,
)
