/*
 * Turns two API event shapes, bet-offer events and market events, into one `Event` value for the
 * sportsbook UI, pulling out names, logos, ranks, starting pitchers, tag flags and live info. Each
 * `fromApi` overload resolves the participant order its own way, then fills the same constructor.
 * Properties in the class body (`isSGP`, `tags`, `timeDisplay`) are derived from the constructor
 * fields, and `tags` is filled lazily by `createTagModels`. `doesEventMatchQuery` searches those
 * fields, including tag text, to filter events.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.model.LeagueMetadata.Companion.getTeamLogoUrl
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.EventAttributes.Companion.getParticipantStartingPitcher
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ParticipantMetadata
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModels
import com.jalvolia.xit.gaming.sportsbook.util.DateTimeFormat
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

/**
 * Values in the class body are not constructor parameters, so they are left out of equals,
 * hashCode and copy arguments, but they are computed again for each new instance, copies included.
 */
data class Event(
    val displayGroupId: String,
    val eventGroupId: String,
    val eventId: String,
    val name: String,
    val participant1: String?,
    val participant2: String?,
    val eventState: EventState,
    val isLiveStreaming: Boolean,
    val isPreMatchSGP: Boolean,
    val isPreMatchPrePack: Boolean,
    val isLivePrePack: Boolean,
    val startDate: String?,
    val liveEventInfo: LiveEventInfo?,
    val participant1ShortName: String?,
    val participant2ShortName: String?,
    val participant1Logo: String?,
    val participant2Logo: String?,
    val participant1Rank: String?,
    val participant2Rank: String?,
    val participant1StartingPitcher: String?,
    val participant2StartingPitcher: String?,
    val isBetBuilderAvailable: Boolean?,
    val tagKeys: List<String>?,
    val media: Media? = null
) {
    companion object {
        /**
         * Placeholder event with empty ids and names, every optional field null, state `Upcoming`,
         * and `media` left at its default null.
         */
        fun default(): Event {
            return Event(
                displayGroupId = "",
                eventGroupId = "",
                eventId = "",
                name = "",
                participant1 = null,
                participant2 = null,
                eventState = EventState.Upcoming,
                isLiveStreaming = false,
                isPreMatchSGP = false,
                isPreMatchPrePack = false,
                isLivePrePack = false,
                liveEventInfo = null,
                startDate = null,
                participant1ShortName = null,
                participant2ShortName = null,
                participant1Logo = null,
                participant2Logo = null,
                participant1Rank = null,
                participant2Rank = null,
                participant1StartingPitcher = null,
                participant2StartingPitcher = null,
                isBetBuilderAvailable = null,
                tagKeys = null,
            )
        }

        /**
         * Does a case-insensitive substring match over the name, both participants, both starting
         * pitchers and the tag texts joined with ", ". Null fields become empty strings, so they
         * never match a non-empty query. An empty query matches every event, because any string
         * contains "". For example, "yank" matches the name "Yankees @ Red Sox". Reading `tags`
         * here triggers its lazy construction.
         */
        fun Event.doesEventMatchQuery(query: String): Boolean {
            val eventValues = listOf(
                this.name,
                this.participant1.orEmpty(),
                this.participant2.orEmpty(),
                this.participant1StartingPitcher.orEmpty(),
                this.participant2StartingPitcher.orEmpty(),
                this.tags.joinToString(", ") { it.text },
            )
            return eventValues.any { it.contains(query, true) }
        }

        const val AWAITING = "awaiting"
        const val HALF = "half"
        const val HALFTIME = "halftime"

        /**
         * Builds from a bet-offer event. Tag flags default to false when `tags` is null, but
         * `isBetBuilderAvailable` stays null in that case, and it is true for either the "SGP" or
         * the "SportcastBetBuilder" tag.
         */
        fun fromApi(event: ApiEvent, leagueMetadata: LeagueMetadata?): Event {
            val eventState = EventState.fromApi(event.eventStatus?.state)
            // A name containing "@" sets the flipped flag. A missing name counts as not flipped.
            val eventIsFlipped = event.name?.contains("@") ?: false

            return Event(
                displayGroupId = event.displayGroupId ?: "",
                eventGroupId = event.eventGroupId ?: "",
                eventId = event.eventId,
                name = event.name ?: "",
                participant1 = event.teamName1,
                participant2 = event.teamName2,
                eventState = eventState,
                isLiveStreaming = event.tags?.contains("LiveStreaming")
                    ?: false,
                isPreMatchSGP = event.tags?.contains("SGP") ?: false,
                isLivePrePack = event.tags?.contains("LivePrePack") ?: false,
                isPreMatchPrePack = event.tags?.contains("PrePack") ?: false,
                startDate = event.startDate,
                participant1ShortName = event.teamShortName1,
                participant2ShortName = event.teamShortName2,
                participant1Logo = leagueMetadata?.let {
                    // A null team name is looked up as "", and the result is whatever
                    // `getTeamLogoUrl` returns for that.
                    it.getTeamLogoUrl(event.teamName1 ?: "")
                },
                participant2Logo = leagueMetadata?.let {
                    it.getTeamLogoUrl(event.teamName2 ?: "")
                },
                participant1Rank = event.eventMetadata?.participantMetadata?.let {
                    // Participant 1 passes the negated flipped flag and participant 2 passes the
                    // flag itself, so the two sides always get opposite values. For "A @ B",
                    // participant 1 gets false and participant 2 gets true.
                    ParticipantMetadata.getParticipantRank(
                        it,
                        !eventIsFlipped
                    )
                },
                participant2Rank = event.eventMetadata?.participantMetadata?.let {
                    ParticipantMetadata.getParticipantRank(
                        it,
                        eventIsFlipped
                    )
                },
                participant1StartingPitcher = event.eventAttributes?.let {
                    // Uses the same opposite-flag pairing as the ranks, so pitchers follow the
                    // same side order.
                    it.getParticipantStartingPitcher(!eventIsFlipped)
                },
                participant2StartingPitcher = event.eventAttributes?.let {
                    it.getParticipantStartingPitcher(eventIsFlipped)
                },
                isBetBuilderAvailable = event.tags?.any { it == "SGP" || it == "SportcastBetBuilder" },
                liveEventInfo = if (eventState.isLive) LiveEventInfo.fromApi(
                    event,
                    eventIsFlipped
                ) else null,
                tagKeys = event.tags,
                media = Media.fromMediaList(event.mediaList)
            )
        }

        /**
         * Builds from a market event. Here `name` is non-null, and ranks, pitchers and short names
         * come straight from each participant's metadata map instead of through the flipped flag.
         */
        fun fromApi(
            event: com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Event,
            leagueMetadata: LeagueMetadata?
        ): Event {
            val eventState = EventState.fromApi(event.status)
            val eventIsFlipped = event.name.contains("@")
            // A null `sortOrder` sorts as 0. Kotlin's `sortedBy` is stable, so tied participants
            // keep their API order.
            val participants = event.participants?.sortedBy { it.sortOrder.orZero() }
            // Only "TwoTeam" events get participants. Any other type leaves both null, which makes
            // names, short names, ranks and pitchers null and sends logo lookups an empty name.
            val (participant1, participant2) = if (event.eventParticipantType == "TwoTeam") {
                Pair(participants?.getOrNull(0), participants?.getOrNull(1))
            } else {
                Pair(null, null)
            }
            // Short names are read before construction because both the fields and
            // `LiveEventInfo.fromApi` use them.
            val participant1ShortName = participant1?.metadata?.get("shortName")
            val participant2ShortName = participant2?.metadata?.get("shortName")

            // Live info is built only when the event is live and a second participant exists. A
            // live event without one has null `liveEventInfo`, so its `timeDisplay` is null.
            return Event(
                displayGroupId = event.sportId,
                eventGroupId = event.leagueId,
                eventId = event.id,
                name = event.name,
                participant1 = participant1?.name,
                participant2 = participant2?.name,
                eventState = eventState,
                isLiveStreaming = event.tags?.contains("LiveStreaming")
                    ?: false,
                isPreMatchSGP = event.tags?.contains("SGP") ?: false,
                isLivePrePack = event.tags?.contains("LivePrePack") ?: false,
                isPreMatchPrePack = event.tags?.contains("PrePack") ?: false,
                startDate = event.startEventDate,
                participant1ShortName = participant1ShortName,
                participant2ShortName = participant2ShortName,
                participant1Logo = leagueMetadata?.let {
                    // When there is no participant, the logo lookup is still made, with "", as
                    // long as league metadata is present.
                    it.getTeamLogoUrl(participant1?.name ?: "")
                },
                participant2Logo = leagueMetadata?.let {
                    it.getTeamLogoUrl(participant2?.name ?: "")
                },
                participant1Rank = participant1?.metadata?.get("ranking"),
                participant2Rank = participant2?.metadata?.get("ranking"),
                participant1StartingPitcher = participant1?.metadata?.get("startingPitcherPlayerName"),
                participant2StartingPitcher = participant2?.metadata?.get("startingPitcherPlayerName"),
                isBetBuilderAvailable = event.tags?.any { it == "SGP" || it == "SportcastBetBuilder" },
                liveEventInfo = if (eventState.isLive && participant2 != null) LiveEventInfo.fromApi(
                    event,
                    participant1ShortName,
                    participant2ShortName,
                    eventIsFlipped
                ) else null,
                tagKeys = event.tags,
                media = Media.fromMarketMediaList(event.media)
            )
        }

        /**
         * Adds tags in a fixed order: live, then SGP, then watch. `buildSet` keeps insertion
         * order, so a live pre-pack event that is streaming yields [live, sgp, watch].
         */
        private fun createTagModels(event: Event): Set<TagModel> {
            return buildSet {
                if (event.eventState.isLive) {
                    add(TagModels.live)
                }
                if (event.isSGP) {
                    add(TagModels.sgp)
                }
                if (event.isLiveStreaming) {
                    add(TagModels.watch)
                }
            }
        }
    }

    /**
     * True if any one of the three pre-pack/SGP flags is set. It does not look at
     * `isBetBuilderAvailable`.
     */
    val isSGP = this.isPreMatchSGP || this.isLivePrePack || this.isPreMatchPrePack
    /**
     * Wraps `startDate` even when it is null, so the formatting step must handle a missing date.
     */
    val formattedDay = UiText.DateValue(startDate, format = DateTimeFormat.Day)
    /**
     * Lazy, so the set is built once per instance, on the first read from the UI or from
     * `doesEventMatchQuery`.
     */
    val tags: Set<TagModel> by lazy { createTagModels(this) }

    /**
     * Live events show their live clock text, or null when `liveEventInfo` is absent. All other
     * states show the start date with the default format.
     */
    val timeDisplay: UiText? by lazy {
        if (this.eventState.isLive) {
            this.liveEventInfo?.liveTimeDisplay
        } else {
            UiText.DateValue(startDate)
        }
    }
}
