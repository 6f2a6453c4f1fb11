package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic

/**
 * The static league metadata: logos by team name and the player image settings of each league.
 */
data class EventGroupsResponse(
    val eventgroups: List<EventGroup>?,
)

/**
 * One league's static metadata; teams maps a team name to its logo path under the image base URL.
 */
data class EventGroup(
    val eventgroupId: String,
    val middleTerm: String,
    val enablePlayerImages: Boolean,
    val teams: Map<String, String>,
)
