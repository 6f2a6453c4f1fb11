/*
 * Holds one event's ids, names, team short names, start and settlement dates, status, scorecard,
 * media list and live betting flags.
 */
package com.jalvolia.xit.gaming.sportsbook.model.archive

import com.jalvolia.longshot.contract.sportsdata.entities.EventScorecard

data class Event (
	val eventId : String,
	val displayGroupId : String,
	val eventGroupId : String,
	val eventGroupName : String,
	val name : String,
	val nameIdentifier : String,
	val startDate : String,
	val teamShortName1 : String,
	val teamShortName2 : String,
	val eventStatus : EventStatus,
	val eventScorecard : EventScorecard,
	val mediaList : List<MediaList>,
	val liveBettingOffered : Boolean,
	val liveBettingEnabled : Boolean,
	val flashBetOfferCount : Long,
	val settlementDate : String
)
