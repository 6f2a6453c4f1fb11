/*
 * Builds a SportSubcategory from a featured subcategory API payload. Events are converted once,
 * each paired with league metadata looked up by its event group id, or by an empty string when
 * that id is null. That same event list is then handed to every LeagueSubcategory built from the
 * featured event group subcategories. A null events or group list becomes empty. The final maps
 * are keyed by leagueId and eventId.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedEventGroupSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedSubcategory

data class SportSubcategory(
    val displayGroupId: String,
    val id: Int,
    val name: String,
    val leagueSubcategories: Map<String, LeagueSubcategory>,
    val events: Map<String, Event>
) {
    companion object {
        fun fromApi(
            displayGroupId: String,
            featuredSubcategory: FeaturedSubcategory,
            leagueMetadataMap: LeagueMetadataMap,
            playerImageProvider: PlayerImageProvider?,
            maintainSelections: Boolean,
        ): SportSubcategory {
            // Built before the leagues so that each LeagueSubcategory.fromApi call receives the
            // full converted event list rather than raw API events.
            val events =
                featuredSubcategory.events?.map { event: ApiEvent ->
                    val leagueMetadata =
                        leagueMetadataMap.getLeagueMetadata(event.eventGroupId.orEmpty())
                    return@map Event.fromApi(
                        event = event,
                        leagueMetadata = leagueMetadata
                    )
                }.orEmpty()

            // associateBy keeps the last item for a repeated key, so two groups with the same
            // leagueId, or two events with the same eventId, leave only the later entry in the
            // map.
            return SportSubcategory(
                displayGroupId = displayGroupId,
                id = featuredSubcategory.subcategoryId,
                name = featuredSubcategory.subcategoryName.toString(),
                leagueSubcategories = featuredSubcategory.featuredEventGroupSubcategories?.map { eventGroup: FeaturedEventGroupSubcategory ->
                    return@map LeagueSubcategory.fromApi(
                        displayGroupId = displayGroupId,
                        subcategoryId = featuredSubcategory.subcategoryId,
                        subcategoryName = featuredSubcategory.subcategoryName.orEmpty(),
                        events = events,
                        featuredEventGroupSubcategory = eventGroup,
                        playerImageProvider = playerImageProvider,
                        maintainSelections = maintainSelections,
                    )
                }.orEmpty().associateBy { it.leagueId },
                events = events.associateBy { it.eventId },
            )
        }
    }
}
