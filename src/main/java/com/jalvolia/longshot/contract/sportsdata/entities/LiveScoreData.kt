package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

/**
 * Every field is a nullable string, so baseball outs arrive as text.
 */
data class LiveScoreData(
    val onServe: String?,
    val baseballBase: String?,
    val baseballOuts: String?
)
