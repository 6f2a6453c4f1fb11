/*
 * Builds the app's Event model from an ApiEvent plus optional category data, and supplies a
 * comparator for ordering events. fromApiEvent copies each API field into the flat data class,
 * filling missing strings with empty values and deriving participants, the live clock, media and
 * subcategories on the way. EventComparator then orders the built events by start date string,
 * with id deciding only when neither event has a date. The two companion members share no state.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventCategory
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEventScorecard
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

/**
 * The nullable lists and maps let callers tell absent data apart, but fromApiEvent always fills
 * participants and tags and always leaves metadata null.
 */
data class Event(
    val id: String,
    val sportId: String,
    val leagueId: String,
    val name: String,
    val startEventDate: String,
    val participants: List<Participant>?,
    val eventParticipantType: String?,
    val status: String,
    val liveGameState: LiveGameState?,
    val eventScorecard: ApiEventScorecard?,
    val media: List<EventMedia>?,
    val tags: List<String>?,
    val metadata: Map<String, String>?,
    val categories: List<Category>?,
    val subcategories: List<Subcategory>?,
    val subscriptionKey: String
) {
    companion object {

        fun fromApiEvent(
            apiEvent: ApiEvent,
            teamSwap: Boolean? = null,
            eventCategories: List<ApiEventCategory>? = null
        ): Event {
            // An explicit teamSwap wins; otherwise a name containing "@", such as "Away @ Home",
            // counts as swapped, and the same flag goes to both participant factories.
            val teamSwapped = teamSwap.orDefault(apiEvent.name?.contains("@").orDefault(false))
            // gameTime is total seconds: minute 12 and second 30 give 12 * 60 + 30 = 750.
            // eventParticipantType depends only on teamName2 being non-null, while participants
            // always holds exactly two entries.
            return Event(
                id = apiEvent.eventId,
                sportId = apiEvent.displayGroupId.orEmpty(),
                leagueId = apiEvent.eventGroupId.orEmpty(),
                name = apiEvent.name.orEmpty(),
                startEventDate = apiEvent.startDate.orEmpty(),
                participants = listOf(
                    Participant.fromApiEventTeam1(teamSwapped, apiEvent),
                    Participant.fromApiEventTeam2(teamSwapped, apiEvent),
                ),
                eventParticipantType = if (apiEvent.teamName2 != null) "TwoTeam" else "MultiTeam",
                status = apiEvent.eventStatus?.state.orEmpty(),
                liveGameState = LiveGameState(
                    period = apiEvent.eventStatus?.period.orEmpty(),
                    gameTime = apiEvent.eventStatus?.minute.orZero() * 60 + apiEvent.eventStatus?.second.orZero()
                ),
                eventScorecard = apiEvent.eventScorecard,
                media = apiEvent.mediaList?.map {
                    // Each media item gets an empty, non-null metadata map because
                    // EventMedia.metadata cannot be null.
                    EventMedia(
                        providerName = it.mediaProviderName.orEmpty(),
                        providerEventId = it.mediaId.orEmpty(),
                        mediaType = it.mediaTypeName.orEmpty(),
                        metadata = mapOf()
                    )
                },
                tags = apiEvent.tags ?: listOf(),
                metadata = null,
                categories = eventCategories?.map { Category.fromApiEventCategory(it) },
                subcategories = eventCategories?.flatMap { apiEventCategory ->
                    apiEventCategory.componentizedOffers?.map { componentizedOffer ->
                        val offerSubcategoryId = componentizedOffer.offers
                            .flatten()
                            .firstOrNull()
                            ?.offerSubcategoryId
                            ?: componentizedOffer.subcategoryId
                        // The id comes from the first offer across all nested offer lists, falling
                        // back to the component's own subcategoryId when there are no offers or
                        // that offer's id is null; categories without componentizedOffers add
                        // nothing to the merged list.
                        Subcategory(
                            id = offerSubcategoryId,
                            categoryId = apiEventCategory.categoryId,
                            name = componentizedOffer.name.orEmpty(),
                            componentId = componentizedOffer.componentId.orZero(),
                            null,
                            0
                        )
                    } ?: listOf()
                },
                subscriptionKey = ""
            )
        }

        /**
         * Non-empty dates compare as plain strings, so the order is chronological only when the
         * date strings sort that way. Two dateless events with ids "a" and "b" give -(-1) = 1,
         * placing "b" first.
         */
        val EventComparator = Comparator<Event> { a, b ->
            when {
                a.startEventDate.isNotEmpty() && b.startEventDate.isNotEmpty() -> {
                    // If both have non-empty date strings, compare lexicographically
                    return@Comparator a.startEventDate.compareTo(b.startEventDate)
                }

                a.startEventDate.isEmpty() && b.startEventDate.isNotEmpty() -> {
                    // If 'a' has an empty startEventDate, it comes before 'b'
                    return@Comparator -1
                }

                a.startEventDate.isNotEmpty() && b.startEventDate.isEmpty() -> {
                    // If 'b' has an empty startEventDate, it comes before 'a'
                    return@Comparator 1
                }

                else -> {
                    // Otherwise, compare their IDs lexicographically (in reverse order)
                    return@Comparator -a.id.compareTo(b.id)
                }
            }
        }
    }
}
