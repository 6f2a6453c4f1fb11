/*
 * Builds MarketsResponse values, the flat, normalized model of sports, leagues, events, markets
 * and selections, either empty or converted from one of two API shapes. fromEventResponse takes a
 * single ApiEvent and its categories, and fromEventGroup takes an EventGroup. Both walk the nested
 * offer lists twice: once to build Market entries and once to collect the raw offers whose
 * labelled outcomes become Selection entries. The two builders differ in which optional parts they
 * fill: one sets sports and a keyed subscription map, the other sets categories, subcategories and
 * a caller-supplied subscription list.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ErrorStatus
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventGroup
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.WebSocketSubscriptionParameters
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

/**
 * API betoffers response
 */
data class MarketsResponse(
    val sports: List<Sport>?,
    val leagues: List<League>,
    val events: List<Event>,
    val markets: List<Market>,
    val selections: List<Selection>,
    val categories: List<Category>?,
    val subcategories: List<Subcategory>?,
    val maintainSelections: Boolean,
    val subscriptionPartials: Map<String, WebSocketSubscriptionParameters>?,
    val subscriptionPartialsList: List<WebSocketSubscriptionParameters>?,
    val errorStatus: ErrorStatus?,
) {
    /**
     * The two constants feed only the websocket subscription built in fromEventResponse.
     */
    companion object {
        private const val PROJECTION_BETOFFERS = "betOffers"
        private const val ENTITY_EVENTS = "events"

        /**
         * Leaves every collection empty and every optional part null, with maintainSelections
         * false. Sports is an empty list here, unlike fromEventGroup, which sets it to null.
         */
        fun default() = MarketsResponse(
            sports = emptyList(),
            leagues = emptyList(),
            events = emptyList(),
            markets = emptyList(),
            selections = emptyList(),
            categories = null,
            subcategories = null,
            maintainSelections = false,
            subscriptionPartials = null,
            subscriptionPartialsList = null,
            errorStatus = null,
        )

        /**
         * Creates a [MarketsResponse] for a single [ApiEvent], similar to [fromEventGroup]
         */
        @Suppress("LongMethod")
        fun fromEventResponse(
            event: ApiEvent,
            eventCategories: List<ApiEventCategory>,
            maintainSelections: Boolean?,
        ): MarketsResponse {
            // A single event yields exactly one sport and one league. Missing ids and names become
            // empty strings and sort orders are 0.
            val sports = listOf(
                Sport(
                    id = event.displayGroupId ?: "",
                    name = event.displayGroupName ?: "",
                    sortOrder = 0,
                ),
            )
            // The league's sportId reuses the event's displayGroupId, so it matches the single
            // sport built above. isTeamSwap is always null on this path.
            val leagues = listOf(
                League(
                    id = event.eventGroupId ?: "",
                    sportId = event.displayGroupId ?: "",
                    name = event.eventGroupName ?: "",
                    tags = event.tags ?: emptyList(),
                    sortOrder = 0,
                    isTeamSwap = null,
                ),
            )
            // Each offer's own offerSubcategoryId is used as the market's subcategory, whereas
            // fromEventGroup takes it from the enclosing descriptor. A category whose
            // componentizedOffers is null adds nothing.
            val markets = eventCategories
                .flatMap {
                    it.componentizedOffers?.flatMap { apiOfferSubcategory ->
                        apiOfferSubcategory.offers.flatten().map { apiOffer ->
                            Market.fromApiOffer(
                                subcategoryId = apiOffer.offerSubcategoryId,
                                apiOffer = apiOffer,
                                maintainSelections = maintainSelections.orDefault(default = false),
                            )
                        }
                    }.orEmpty()
                }
            // Walks the same category, subcategory and offer path as the markets above, but keeps
            // the raw offers so their outcomes can be turned into selections with the offer's
            // dkPlayerId.
            val apiOffers = eventCategories
                .flatMap {
                    it.componentizedOffers?.flatMap { apiOfferSubcategory ->
                        apiOfferSubcategory.offers.flatten()
                    }.orEmpty()
                }
            // Outcomes with a null label are dropped before indexing, so the index used as
            // sort order counts only labelled outcomes and restarts at 0 for each offer. For
            // outcomes [A, unlabelled, B], A gets 0 and B gets 1.
            val selections = apiOffers.flatMap { apiOffer ->
                apiOffer.outcomes
                    ?.filter { apiOutcome -> apiOutcome.label != null }
                    ?.mapIndexed { index, apiOutcome ->
                        Selection.fromApiOutcome(
                            apiOutcome = apiOutcome,
                            dkPlayerId = apiOffer.dkPlayerId,
                            sortOrder = index,
                        )
                    }.orEmpty()
            }

            // Unlike fromEventGroup, this path passes eventCategories into Event.fromApiEvent as
            // well as the event itself.
            val events = listOf(
                Event.fromApiEvent(
                    apiEvent = event,
                    eventCategories = eventCategories,
                ),
            )

            // Adds one subscription keyed by the event id. For eventId 42 the key is "event-42"
            // and the query is $filter=id eq '42'. The backslash stops Kotlin from reading $filter
            // as a string template.
            val subscriptionPartials = mapOf(
                "event-${event.eventId}" to WebSocketSubscriptionParameters(
                    entity = ENTITY_EVENTS,
                    query = "\$filter=id eq '${event.eventId}'",
                    exclude = "\$filter=tags/all(t: t ne 'SportcastBetBuilder')",
                    projection = PROJECTION_BETOFFERS,
                ),
            )

            // Categories, subcategories and subscriptionPartialsList stay null on this path. Only
            // the keyed subscriptionPartials map is set.
            return MarketsResponse(
                sports = sports,
                leagues = leagues,
                events = events,
                markets = markets,
                selections = selections,
                categories = null,
                subcategories = null,
                maintainSelections = maintainSelections.orDefault(default = false),
                subscriptionPartials = subscriptionPartials,
                subscriptionPartialsList = null,
                errorStatus = null,
            )
        }

        /**
         * A null eventGroup still yields a response, with empty leagues, events, markets,
         * selections, categories and subcategories. Sports is always null here, and the caller's
         * subscription list is passed through unchanged.
         */
        fun fromEventGroup(
            eventGroup: EventGroup?,
            maintainSelections: Boolean?,
            subscriptionPartialsList: List<WebSocketSubscriptionParameters>,
        ): MarketsResponse {
            // At most one league is built, and none when eventGroup is null.
            val leagues = eventGroup?.let { listOf(League.fromEventGroup(it)) }.orEmpty()
            val events = eventGroup?.events?.map { Event.fromApiEvent(it) }.orEmpty()
            // Here the market's subcategory comes from the descriptor rather than from the offer.
            // A null descriptor list, a null offerSubcategory or null offers each contribute an
            // empty list.
            val markets = eventGroup?.offerCategories
                ?.flatMap {
                    it.offerSubcategoryDescriptors?.flatMap { apiOfferSubcategoryDescriptor ->
                        apiOfferSubcategoryDescriptor.offerSubcategory?.offers?.flatten()?.map { apiOffer ->
                            Market.fromApiOffer(
                                subcategoryId = apiOfferSubcategoryDescriptor.subcategoryId,
                                apiOffer = apiOffer,
                                maintainSelections = maintainSelections.orDefault(default = false),
                            )
                        }.orEmpty()
                    }.orEmpty()
                }.orEmpty()

            // Repeats the descriptor-to-offer walk from the markets above, so selections come from
            // the same offers as the markets.
            val apiOffers = eventGroup?.offerCategories?.flatMap {
                it.offerSubcategoryDescriptors.orEmpty().flatMap { offerSubcategorySubcategoryDescriptor ->
                    offerSubcategorySubcategoryDescriptor.offerSubcategory?.offers?.flatten().orEmpty()
                }
            }.orEmpty()
            // Uses the same rule as fromEventResponse: outcomes without a label are dropped first,
            // so the sort order restarts at 0 for each offer and counts only labelled outcomes.
            val selections = apiOffers.flatMap { apiOffer ->
                apiOffer.outcomes
                    ?.filter { apiOutcome -> apiOutcome.label != null }
                    ?.mapIndexed { index, apiOutcome ->
                        Selection.fromApiOutcome(
                            apiOutcome = apiOutcome,
                            dkPlayerId = apiOffer.dkPlayerId,
                            sortOrder = index,
                        )
                    }.orEmpty()
            }
            // Builds one Category per offer category, in source order.
            val categories = eventGroup?.offerCategories?.map { Category.fromOfferCategory(it) }.orEmpty()
            // Each descriptor is paired with its parent category's id, parsed as an Int. Text such
            // as "12" gives 12, while non-numeric text gives null, which orZero then handles.
            val subcategories = eventGroup?.offerCategories?.flatMap { category ->
                category.offerSubcategoryDescriptors.orEmpty().map { descriptor ->
                    Subcategory.fromOfferSubcategoryDescriptor(category.offerCategoryId.toIntOrNull().orZero(), descriptor)
                }
            }.orEmpty()

            // Sports and the keyed subscriptionPartials stay null on this path. Subscriptions are
            // carried only in subscriptionPartialsList.
            return MarketsResponse(
                sports = null,
                leagues = leagues,
                events = events,
                markets = markets,
                selections = selections,
                categories = categories,
                subcategories = subcategories,
                maintainSelections = maintainSelections.orDefault(default = false),
                subscriptionPartials = null,
                subscriptionPartialsList = subscriptionPartialsList,
                errorStatus = null,
            )
        }
    }
}
