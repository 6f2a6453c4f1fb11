/*
 * Builds the two team participants of an event from an ApiEvent. Team 1 and team 2 keep fixed ids
 * and sort orders, while isTeamSwap decides which one is labelled Home and which is labelled Away.
 * Each metadata map always holds shortName, and adds pitcher, seed and conference entries only
 * when the event supplies them, read from the side matching the venue role. Passing the same
 * isTeamSwap value to both factories gives the two participants opposite roles.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventAttributes

/**
 * id and sortOrder are nullable in the type, but both factories always set them.
 */
data class Participant(
    val id: String?,
    val name: String,
    val venueRole: String,
    val type: String,
    val metadata: Map<String, String>,
    val sortOrder: Int?
) {
    companion object {
        /**
         * @param isTeamSwap: When true, the home/away roles of the two teams are swapped.
         */
        fun fromApiEventTeam1(isTeamSwap: Boolean, apiEvent: ApiEvent): Participant {
            // Example: with isTeamSwap false, team 1 gets venueRole Home. With true, it gets Away,
            // and its id stays 1 and its sortOrder stays 1.
            return Participant(
                id = "1",
                name = apiEvent.teamName1 ?: "",
                venueRole = if (isTeamSwap) "Away" else "Home",
                type = "Team",
                metadata = mutableMapOf(
                    // Start with shortName (always present)
                    "shortName" to (apiEvent.teamShortName1 ?: "")
                ).apply {
                    // The argument is true only when this participant is Home. The key is added
                    // only if eventAttributes and the returned value are both non-null.
                    apiEvent.eventAttributes?.let { attributes ->
                        with(EventAttributes) { attributes.getParticipantStartingPitcher(!isTeamSwap) }
                    }?.let { put("startingPitcherPlayerName", it) }

                    // Each key is written only when its source value is non-null, so a missing
                    // ranking or conference adds no entry.
                    apiEvent.eventMetadata?.participantMetadata?.let { metadata ->
                        if (isTeamSwap) {
                            // A swapped team 1 plays Away, so its seed and conference come from
                            // the away fields.
                            metadata.awayTeamRanking?.let { put("seed", it) }
                            metadata.awayTeamConference?.let { put("conferenceShortName", it) }
                        } else {
                            metadata.homeTeamRanking?.let { put("seed", it) }
                            metadata.homeTeamConference?.let { put("conferenceShortName", it) }
                        }
                    }
                },
                sortOrder = 1
            )
        }

        /**
         * @param isTeamSwap: When true, the home/away roles of the two teams are swapped.
         */
        fun fromApiEventTeam2(isTeamSwap: Boolean, apiEvent: ApiEvent): Participant {
            return Participant(
                id = "2",
                name = apiEvent.teamName2 ?: "",
                venueRole = if (isTeamSwap) "Home" else "Away",
                type = "Team",
                metadata = mutableMapOf(
                    // Start with shortName (always present)
                    "shortName" to (apiEvent.teamShortName2 ?: "")
                ).apply {
                    // This mirrors team 1, with isTeamSwap passed unchanged. The argument is again
                    // true only when this participant is Home.
                    apiEvent.eventAttributes?.let { attributes ->
                        with(EventAttributes) { attributes.getParticipantStartingPitcher(isTeamSwap) }
                    }?.let { put("startingPitcherPlayerName", it) }

                    apiEvent.eventMetadata?.participantMetadata?.let { metadata ->
                        if (isTeamSwap) {
                            metadata.homeTeamRanking?.let { put("seed", it) }
                            metadata.homeTeamConference?.let { put("conferenceShortName", it) }
                        } else {
                            metadata.awayTeamRanking?.let { put("seed", it) }
                            metadata.awayTeamConference?.let { put("conferenceShortName", it) }
                        }
                    }
                },
                sortOrder = 2
            )
        }
    }
}
