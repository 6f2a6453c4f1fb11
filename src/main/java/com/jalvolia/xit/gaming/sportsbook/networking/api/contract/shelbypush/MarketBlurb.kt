package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

/**
 * A short text describing a selection's market.
 */
data class MarketBlurb(
    /**
     * The description shown with the selection
     */
    val text: String?,
)
