/*
 * Describes an event for prepacks: participants, league, sport, tags, string start date and a
 * team-swap flag.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.sportsdata

data class PrePackEvent(
    val id: String,
    val tags: List<String>,
    val participants: List<PrePackParticipant>,
    val leagueId: String,
    val sportId: String,
    val startDate: String,
    val isTeamSwap: Boolean,
    val eventName: String
)
