package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

/**
 * Both list spellings stay private, so callers read the list through scorecards() instead of
 * picking one field.
 */
data class ApiEventScorecard(
    val mainScorecard: MainScorecard?,
    private val scoreCards: List<ApiScorecard>?,
    private val scorecards: List<ApiScorecard>?,
    val scorecardComponentId: Long?
) {
    // The payload may spell the list either way; prefer "scorecards" and fall back to "scoreCards".
    fun scorecards(): List<ApiScorecard>? = scorecards.orDefault(scoreCards)
}
