package com.jalvolia.xit.gaming.sportsbook.model

/**
 * How odds are shown, as set in the host's bet slip settings.
 */
enum class OddsFormatType {
    AmericanOdds,
    DecimalOdds,
    FractionalOdds,
}
