/*
 * Holds one league's display metadata built from an EventGroup, and turns a team name into a logo
 * URL by prefixing the shared image base URL to that team's stored logo path.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic.EventGroup

data class LeagueMetadata(
    val leagueId: String,
    val middleTerm: String,
    val enablePlayerImages: Boolean,
    val teamNameLogoMap: Map<String, String>,
    val imageBaseUrl: String,
) {
    companion object {
        fun LeagueMetadata.getTeamLogoUrl(teamName: String): String? {
            // Plain concatenation with no separator: base "B/" and path "x.png" give "B/x.png". A
            // team missing from the map yields null.
            return teamNameLogoMap[teamName]?.let { imageBaseUrl + it }
        }

        fun fromApi(eventGroup: EventGroup, imageBaseUrl: String): LeagueMetadata {
            return LeagueMetadata(
                leagueId = eventGroup.eventgroupId,
                middleTerm = eventGroup.middleTerm,
                enablePlayerImages = eventGroup.enablePlayerImages,
                teamNameLogoMap = eventGroup.teams,
                imageBaseUrl = imageBaseUrl
            )
        }
    }
}
