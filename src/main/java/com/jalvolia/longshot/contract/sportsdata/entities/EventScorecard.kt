package com.jalvolia.xit.gaming.sportsbook.model.archive

/**
 * Keeps only the component id. Gson ignores any other scorecard keys.
 */
data class EventScorecard (
	val scorecardComponentId : Long
)
