/*
 * Indexes league metadata by league id from an event-groups response, then answers logo lookups
 * within one league or across every league. fromApi builds the map once, and the extension
 * functions only read it, handing per-league work to LeagueMetadata's logo helper.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata.Companion.getTeamLogoUrl
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dkstatic.EventGroupsResponse

data class LeagueMetadataMap(
    private val leagueMetadataMap: Map<String, LeagueMetadata>,
) {
    companion object {
        fun fromApi(eventGroupsResponse: EventGroupsResponse, imageBaseUrl: String): LeagueMetadataMap {
            val map: MutableMap<String, LeagueMetadata> = mutableMapOf()
            // A null eventgroups list gives an empty map. A repeated eventgroupId keeps the
            // metadata of the last group seen.
            eventGroupsResponse.eventgroups?.forEach { eventGroup ->
                map[eventGroup.eventgroupId] = LeagueMetadata.fromApi(eventGroup, imageBaseUrl)
            }
            return LeagueMetadataMap(map)
        }

        fun LeagueMetadataMap.getLeagueMetadata(leagueId: String): LeagueMetadata? {
            return leagueMetadataMap[leagueId]
        }

        fun LeagueMetadataMap.getTeamLogoUrl(leagueId: String, teamName: String): String? {
            return getLeagueMetadata(leagueId)?.getTeamLogoUrl(teamName)
        }

        fun LeagueMetadataMap.getTeamLogoUrlByTeamName(teamName: String): String? {
            // Leagues are tried in the map's key iteration order, and the first non-empty URL
            // wins. A team listed in several leagues resolves to the earliest one.
            for (leagueId in leagueMetadataMap.keys) {
                val teamLogoUrl = getTeamLogoUrl(leagueId, teamName)
                if (!teamLogoUrl.isNullOrEmpty()) return teamLogoUrl
            }
            return null
        }
    }
}
