package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * The main and per-interval scorecards with the component id. Gson ignores any other scorecard
 * keys.
 */
data class EventScorecard (
	val mainScorecard : Scorecard?,
	val scoreCards : List<Scorecard>?,
	val scorecardComponentId : Long
)
