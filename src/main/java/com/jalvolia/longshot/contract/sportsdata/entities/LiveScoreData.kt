package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * Every field is a nullable string, so baseball outs arrive as text. The REST scorecards and the
 * Longshot events share it; the American football fields come with Longshot events only.
 */
data class LiveScoreData(
    val onServe: String?,
    val baseballBase: String?,
    val baseballOuts: String?,
    val americanFootballCurrentDown: String? = null,
    val americanFootballYardsToGo: String? = null,
    val americanFootballYardLine: String? = null,
    val americanFootballPossession: String? = null,
)
