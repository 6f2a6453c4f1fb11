/*
 * Holds one betting offer on an event: its label, suspension state, category ids and its list of
 * Outcomes.
 */
package com.jalvolia.longshot.contract.sportsdata.entities

/**
 * This is a plain class, so instances compare by identity; eventGroupId is a required String here,
 * unlike the nullable Int on LongshotEvent.
 */
class LongshotMarket (
    val providerOfferId: String?,
    val eventId: String?,
    val label: String?,
    val main: Boolean?,
    val isSuspended: Boolean?,
    val offerSubcategoryId: Int?,
    val betOfferTypeId: Int?,
    val displayGroupId: Int?,
    val outcomes: List<com.jalvolia.longshot.contract.sportsdata.entities.Outcomes>?,
    val eventGroupId: String,
    val dkPlayerId: String?,
    val tags: Array<String>?
)
