/*
 * Holds one sporting event from a bet-offers API payload. Only eventId is non-null, so every other
 * field may be absent and callers must handle null. Start and settlement dates stay as raw strings
 * and are not parsed here.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

import com.jalvolia.longshot.contract.sportsdata.entities.EventStatus

/**
 * Being a data class, equality and hashing compare all 25 properties, not just eventId.
 */
data class ApiEvent(
    val displayGroupName: String?,
    val eventId: String,
    val displayGroupId: String?,
    val eventGroupId: String?,
    val eventGroupName: String?,
    val name: String?,
    val shortName: String?,
    val nameIdentifier: String?,
    val startDate: String?,
    val teamName1: String?,
    val teamName2: String?,
    val teamShortName1: String?,
    val teamShortName2: String?,
    val eventStatus: EventStatus?,
    val eventScorecard: ApiEventScorecard?,
    val mediaList: List<EventMedia>?,
    val liveBettingOffered: Boolean?,
    val liveBettingEnabled: Boolean?,
    val featured: Boolean?,
    val isSameGameParlayEligible: Boolean?,
    val tags: List<String>?,
    val flashBetOfferCount: Int?,
    val eventAttributes: EventAttributes?,
    val eventMetadata: EventMetadata?,
    val settlementDate: String?
)
