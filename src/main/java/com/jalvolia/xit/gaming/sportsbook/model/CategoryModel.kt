/*
 * Builds category models for one sport and league from a markets state, grouping the state's
 * subcategories under the category whose id they carry. Each subcategory becomes a
 * LeagueSubcategory whose eventsOffers map pairs each event id with offers built from the markets
 * matching that subcategory, league and event. Events that end up with no offers are dropped from
 * that map. The list overload runs the single-category builder once for each category in the
 * state.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadataMap.Companion.getLeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Category
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.League
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Sport
import com.jalvolia.xit.gaming.sportsbook.util.extension.mapPairs

data class CategoryModel(
    val id: Int,
    val name: String,
    val subcategories: List<LeagueSubcategory>
) {
    companion object {
        /**
         * League metadata is looked up by league id for each event, and null is passed both to
         * Event.fromApi and to EventOffers.fromMarketsApi when no metadata map is given.
         */
        fun fromApi(
            sport: Sport,
            league: League,
            category: Category,
            marketsState: MarketsState,
            leagueMetadataMap: LeagueMetadataMap?,
        ) = CategoryModel(
            id = category.id,
            name = category.name,
            subcategories = marketsState
                .subcategories
                .filter { it.categoryId == category.id }
                .map { subcategory ->
                    LeagueSubcategory(
                        sportId = sport.id,
                        subcategoryId = subcategory.id,
                        leagueId = league.id,
                        leagueName = league.name,
                        subcategoryName = subcategory.name,
                        componentId = subcategory.componentId,
                        eventsOffers = marketsState
                            .events
                            .mapPairs { event ->
                                event.id to EventOffers.fromMarketsApi(
                                    league.id,
                                    marketsState.markets.filter {
                                        // All three ids must match, so a market with the right
                                        // subcategory but another league or event is left out; the
                                        // full markets list is scanned again for every subcategory
                                        // and event pair.
                                        it.subcategoryId == subcategory.id
                                                && it.leagueId == league.id
                                                && it.eventId == event.id
                                    },
                                    Event.fromApi(
                                        event,
                                        leagueMetadataMap
                                            ?.getLeagueMetadata(league.id)
                                    ),
                                    leagueMetadataMap
                                )
                            }.filterValues { it.offers.isNotEmpty() }
                    )
                }
        )

        /**
         * Returns one CategoryModel per entry of marketsState.categories, in the same order; a
         * category with no matching subcategories still appears, with an empty subcategory list.
         */
        fun fromApi(
            sport: Sport,
            league: League,
            marketsState: MarketsState,
            leagueMetadataMap: LeagueMetadataMap?,
        ) = marketsState.categories
            .map { category ->
                fromApi(
                    sport = sport,
                    league = league,
                    category = category,
                    marketsState = marketsState,
                    leagueMetadataMap = leagueMetadataMap,
                )
            }
    }
}
