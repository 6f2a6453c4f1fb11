/*
 * Converts team event-group and team event-category responses into flat TeamSubcategoryData:
 * events keyed by event id, offers by provider offer id, outcomes by provider outcome id, plus the
 * subcategory list. Each public parser builds the event map first. It then hands the API
 * subcategories to parseOfferSubcategories, directly for event-category responses or through
 * parseOfferCategories for event groups. Offers and outcomes are kept only when their event is in
 * that map, and a null or incomplete response yields empty data instead of an error.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage

import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata
import com.jalvolia.xit.gaming.sportsbook.model.Outcome
import com.jalvolia.xit.gaming.sportsbook.model.flatten.EventGroupSubcategoryFlat
import com.jalvolia.xit.gaming.sportsbook.model.flatten.OfferFlat
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.OfferSubcategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventCategoriesResponse
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.dugout.TeamEventsResponse

/** Normalized subcategory data for a single domain. */
data class TeamSubcategoryData(
    val subcategories: List<EventGroupSubcategoryFlat> = emptyList(),
    val events: Map<String, Event> = emptyMap(),
    val offers: Map<String, OfferFlat> = emptyMap(),
    val outcomes: Map<String, Outcome> = emptyMap(),
)

/**
 * Parses the TeamEventGroup API response into normalized state data structures.
 */
internal fun parseTeamEventGroupResponse(
    response: TeamEventsResponse?,
    playerImageProvider: PlayerImageProvider,
    leagueMetadata: LeagueMetadata?
): TeamSubcategoryData {
    /**
     * A null response or missing event group yields the all-default TeamSubcategoryData.
     */
    val eventGroup = response?.eventGroup ?: return TeamSubcategoryData()

    // Parse events
    val events = eventGroup.events.associate { apiEvent ->
        apiEvent.eventId to Event.fromApi(apiEvent, leagueMetadata)
    }

    /**
     * The events map above keeps the last entry for a repeated eventId, and it is passed here so
     * offers for events outside it are dropped.
     */
    val (subcategories, offers, outcomes) = parseOfferCategories(
        categories = eventGroup.offerCategories,
        events = events,
        playerImageProvider = playerImageProvider
    )

    return TeamSubcategoryData(
        subcategories = subcategories,
        events = events,
        offers = offers,
        outcomes = outcomes
    )
}

/**
 * Same as [parseTeamEventGroupResponse] but also returns the first event id seen.
 */
internal fun parseTeamEventGroupResponseWithFeature(
    response: TeamEventsResponse?,
    playerImageProvider: PlayerImageProvider,
    leagueMetadata: LeagueMetadata?
): Pair<String?, TeamSubcategoryData> {
    val eventGroup = response?.eventGroup ?: return null to TeamSubcategoryData()
    // The featured id is the first event in the response list; an empty list gives null while the
    // rest is still parsed.
    val featuredEventId = eventGroup.events.firstOrNull()?.eventId
    val events = eventGroup.events.associate { it.eventId to Event.fromApi(it, leagueMetadata) }
    val (subcategories, offers, outcomes) = parseOfferCategories(
        categories = eventGroup.offerCategories,
        events = events,
        playerImageProvider = playerImageProvider,
    )
    return featuredEventId to TeamSubcategoryData(
        subcategories = subcategories,
        events = events,
        offers = offers,
        outcomes = outcomes
    )
}

/**
 * Parses the TeamEvent/TeamProps API response into normalized state data structures.
 * Maps the componentized offer subcategories to EventGroupSubcategoryFlat.
 */
internal fun parseTeamEventResponse(
    response: TeamEventCategoriesResponse?,
    playerImageProvider: PlayerImageProvider,
    leagueMetadata: LeagueMetadata?
): TeamSubcategoryData {
    // Both the event and its categories are required; if either is missing, the result is empty
    // data.
    val event = response?.event ?: return TeamSubcategoryData()
    val eventCategories = response.eventCategories ?: return TeamSubcategoryData()

    // Componentized offers from all categories are merged into one subcategory list in category
    // order; categories with none add nothing.
    val componentizedOffers = eventCategories.flatMap { eventCategory ->
        eventCategory.componentizedOffers.orEmpty()
    }

    // Only the single response event is in the map, so any offer pointing at another event id is
    // dropped during parsing.
    val events = mapOf(event.eventId to Event.fromApi(event, leagueMetadata))

    val (subcategories, offers, outcomes) = parseOfferSubcategories(
        subcategories = componentizedOffers,
        events = events,
        playerImageProvider = playerImageProvider
    )

    return TeamSubcategoryData(
        subcategories = subcategories,
        events = events,
        offers = offers,
        outcomes = outcomes
    )
}

/**
 * Returns empty data when the response has no event categories, otherwise parses it like [parseTeamEventResponse].
 */
internal fun parseTeamPropsResponse(
    response: TeamEventCategoriesResponse?,
    playerImageProvider: PlayerImageProvider,
    leagueMetadata: LeagueMetadata?
): TeamSubcategoryData {
    // Unlike parseTeamEventResponse, an empty category list also returns fully empty data. For
    // example, an event with zero categories yields no events here but one event there.
    if (response?.eventCategories.isNullOrEmpty()) return TeamSubcategoryData()
    return parseTeamEventResponse(response, playerImageProvider, leagueMetadata)
}

/**
 * Gathers subcategories from each offer category's descriptors; a category whose descriptor list
 * is null is skipped, as are descriptors with no subcategory.
 */
private fun parseOfferCategories(
    categories: List<OfferCategory>,
    events: Map<String, Event>,
    playerImageProvider: PlayerImageProvider
): Triple<List<EventGroupSubcategoryFlat>, Map<String, OfferFlat>, Map<String, Outcome>> {
    val allSubcategories = mutableListOf<EventGroupSubcategoryFlat>()
    val allOffers = mutableMapOf<String, OfferFlat>()
    val allOutcomes = mutableMapOf<String, Outcome>()

    categories.forEach { category ->
        category.offerSubcategoryDescriptors?.mapNotNull { it.offerSubcategory }?.let { apiSubcategories ->
            val (subcategories, offers, outcomes) = parseOfferSubcategories(apiSubcategories, events, playerImageProvider)
            // Subcategories are appended in order, but putAll lets a later category's offer or
            // outcome replace an earlier one with the same provider id.
            allSubcategories.addAll(subcategories)
            allOffers.putAll(offers)
            allOutcomes.putAll(outcomes)
        }
    }

    return Triple(allSubcategories, allOffers, allOutcomes)
}

private fun parseOfferSubcategories(
    subcategories: List<OfferSubcategory>,
    events: Map<String, Event>,
    playerImageProvider: PlayerImageProvider
): Triple<List<EventGroupSubcategoryFlat>, Map<String, OfferFlat>, Map<String, Outcome>> {
    val newSubcategories = mutableListOf<EventGroupSubcategoryFlat>()
    val newOffers = mutableMapOf<String, OfferFlat>()
    val newOutcomes = mutableMapOf<String, Outcome>()

    // Every subcategory is appended even when all its offers are filtered out, so a subcategory
    // can have no offers in the maps.
    subcategories.forEach { apiSubcategory ->

        val subcategoryOffers = mutableMapOf<String, OfferFlat>()
        // The nested offer lists are flattened first. For example, with only E1 in events, an
        // offer for E2 is dropped with all its outcomes, while an E1 offer is stored under its
        // providerOfferId.
        val subcategoryOutcomes = mutableMapOf<String, Outcome>()

        // Only offers whose event is known are kept
        apiSubcategory.offers.flatten()
            .filter { apiOffer -> events[apiOffer.eventId] != null }
            .forEach { apiOffer ->
                subcategoryOffers[apiOffer.providerOfferId] = OfferFlat.fromApi(apiOffer)

                // Outcomes without a providerOutcomeId are skipped, so orEmpty never supplies the
                // key. The event lookup finds a value because the offer passed the filter above.
                apiOffer.outcomes?.filter { apiOutcome -> apiOutcome.providerOutcomeId != null }
                    ?.forEach { apiOutcome ->
                        subcategoryOutcomes[apiOutcome.providerOutcomeId.orEmpty()] = Outcome.fromApi(
                            apiOutcome,
                            apiOffer,
                            events[apiOffer.eventId]!!,
                            playerImageProvider
                        )
                    }
            }

        // When merged here, later subcategories overwrite earlier offers and outcomes that share a
        // provider id.
        newSubcategories += EventGroupSubcategoryFlat.fromApi(apiSubcategory)
        newOffers += subcategoryOffers
        newOutcomes += subcategoryOutcomes
    }

    return Triple(newSubcategories, newOffers, newOutcomes)
}
