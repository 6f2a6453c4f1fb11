/*
 * Builds LeagueSubcategory values, which group one league's per-event offers under a single
 * subcategory, from two API shapes. The first fromApi pairs featured offer lists with Event
 * objects the caller has already built. The second narrows a whole MarketsState down to one
 * subcategory and league and builds each Event itself. Both key the result map by event id, and
 * only the second sets categoryId, so results from the first keep it null.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.FeaturedEventGroupSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Sport
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.util.extension.mapPairs
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault

data class LeagueSubcategory(
    val sportId: String,
    val subcategoryId: Int,
    val leagueId: String,
    val leagueName: String,
    val subcategoryName: String,
    val componentId: Int,
    val eventOffers: Map<String, EventOffers>,
    val categoryId: Int? = null
) {
    companion object {
        /**
         * displayGroupId fills the sportId field. Each featured offer list is matched to an event
         * in events by the eventId of its first entry.
         */
        fun fromApi(
            displayGroupId: String,
            subcategoryId: Int,
            subcategoryName: String,
            events: List<Event>,
            featuredEventGroupSubcategory: FeaturedEventGroupSubcategory,
            playerImageProvider: PlayerImageProvider?,
            maintainSelections: Boolean
        ): LeagueSubcategory {
            val leagueId = featuredEventGroupSubcategory.eventGroupId
            // A missing group name becomes an empty leagueName rather than null.
            val leagueName = featuredEventGroupSubcategory.eventGroupName ?: ""
            val componentId = featuredEventGroupSubcategory.componentId.orDefault(-1)
            val featuredEvents = featuredEventGroupSubcategory.offers

            // When two offer lists share an event id, associateBy keeps the later one. For
            // example, lists for E1, E2, E1 give two keys, with E1 taken from the third list.
            val eventOffers = buildList {
                // A null offers list yields an empty map. Offer lists with no matching event are
                // skipped silently, so eventOffers can hold fewer entries than featuredEvents.
                featuredEvents?.forEach { eventOfferList ->
                    val eventId = eventOfferList.firstOrNull()?.eventId ?: ""
                    // If events holds the same id more than once, only the first match is used.
                    events.firstOrNull { it.eventId == eventId }?.let { event ->
                        EventOffers.fromApi(
                            eventOfferList,
                            event,
                            playerImageProvider,
                            maintainSelections
                        )
                    }?.let { add(it) }
                }
            }.associateBy { it.eventId }

            return LeagueSubcategory(
                displayGroupId,
                subcategoryId,
                leagueId,
                leagueName,
                subcategoryName,
                componentId,
                eventOffers
            )
        }

        /**
         * Every event in marketsState is visited, not only the events of this league, and the
         * filter at the end keeps only events that produced offers.
         */
        fun fromApi(
            sport: Sport,
            category: Category,
            subcategory: Subcategory,
            league: League,
            marketsState: MarketsState,
            leagueMetadataMap: LeagueMetadataMap?,
            playerImageProvider: PlayerImageProvider
        ): LeagueSubcategory {
            // Filter markets for this subcategory and league
            val subcategoryMarkets = marketsState.markets.filter { market ->
                market.subcategoryId == subcategory.id && market.leagueId == league.id
            }
            val subcategoryMarketIds = subcategoryMarkets.map { it.id }

            // Map each event to EventOffers built from its markets and the subcategory's selections,
            // keeping only events that have offers
            val groupedEventOffers = marketsState.events.mapPairs { marketEvent ->
                val eventId = marketEvent.id
                // Only this event's markets are passed on. The selections below span every market
                // of the subcategory and league, so EventOffers.fromMarketsApi also receives
                // selections that belong to other events.
                val eventMarkets = subcategoryMarkets.filter { market ->
                    market.eventId == marketEvent.id
                }
                // With a null leagueMetadataMap, Event.fromApi receives null metadata.
                val leagueMetadata = leagueMetadataMap?.getLeagueMetadata(league.id)
                val event = Event.fromApi(marketEvent, leagueMetadata)

                val selections = marketsState.selections.filter { selection ->
                    selection.marketId in subcategoryMarketIds
                }

                // Create EventOffers using the factory method
                eventId to EventOffers.fromMarketsApi(
                    eventMarkets,
                    event,
                    selections,
                    playerImageProvider
                )
            }.filter { (_, eventOffers) ->
                eventOffers.offers.isNotEmpty()
            }

            // eventOffers may be empty when no event produced offers, and componentId is taken
            // straight from the subcategory with no fallback.
            return LeagueSubcategory(
                sportId = sport.id,
                subcategoryId = subcategory.id,
                leagueId = league.id,
                leagueName = league.name,
                subcategoryName = subcategory.name,
                componentId = subcategory.componentId,
                eventOffers = groupedEventOffers,
                categoryId = category.id
            )
        }
    }
}
