/*
 * Holds a snapshot of a live game's scores, clock, period and sport-specific state, built by one
 * of three fromApi overloads from different source event types. Each overload returns null when
 * its source has no live status, and otherwise fills the same fields. The serving side and inning
 * half are swapped when isParticipant1At2 is true. Two lazy properties turn the stored fields into
 * display text: minutesAndSeconds formats the clock, and liveTimeDisplay builds on it.
 * liveTimeDisplay either hands football metadata to LiveEventInfoUtil or adds an outs count to the
 * time or live info.
 */
package com.jalvolia.xit.gaming.sportsbook.model

import com.jalvolia.longshot.contract.sportsdata.entities.LongshotEvent
import com.jalvolia.xit.gaming.sportsbook.R
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ApiEvent
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Event
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers.ScorecardMetadata
import com.jalvolia.xit.gaming.sportsbook.pubsub.toApiScorecardMetadata
import com.jalvolia.xit.gaming.sportsbook.util.LiveEventInfoUtil
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.toUiTextOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant.Participant1
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant.Participant2

/**
 * Immutable, so the lazy display values below can be cached safely. Sport-specific fields stay
 * null when the source does not supply them.
 */
data class LiveEventInfo(
    val participantScore1: String?,
    val participantScore2: String?,
    val minute: Int?,
    val second: Int?,
    val period: String?,
    val isClockDisabled: Boolean,
    val liveInfo: String?,
    val participantServing: EventParticipant?,
    val participantOnOffense: EventParticipant?,
    val gameInRedZone: Boolean?,
    val onBaseStatus: Int?,
    val inningStatus: InningStatus?,
    val numOuts: Int?,
    val eventIntervals: EventIntervals?,
    val eventStatusState: String?,
    val scorecardMetadata: ScorecardMetadata?,
    val teamShortName1: String?,
    val teamShortName2: String?,
) {
    /**
     * Computed once on first access. It is empty when the clock is disabled, when either part is
     * missing, or when both parts are zero; for example, minute 7 and second 5 give "7:05".
     */
    val minutesAndSeconds: String by lazy { createMinutesAndSeconds(this) }

    /**
     * The first access also forces minutesAndSeconds, because createLiveTimeDisplay reads it to
     * build the time text.
     */
    val liveTimeDisplay: UiText by lazy {
        createLiveTimeDisplay(this, scorecardMetadata, teamShortName1, teamShortName2)
    }

    companion object {

        private const val RedZoneYardLine = 20

        /**
         * The scores come from the status's home and away values. liveInfo is kept only when the
         * scorecard component id is 3; otherwise it is null.
         */
        fun fromApi(
            event: ApiEvent,
            isParticipant1At2: Boolean
        ): LiveEventInfo? = event.eventStatus?.let { eventStatus ->
            val scorecard = event.eventScorecard?.mainScorecard?.liveScoreData
            // This metadata feeds possession and the red zone here, and is kept so liveTimeDisplay
            // can pick the football path.
            val scorecardMetadata = event.eventScorecard?.mainScorecard?.metadata
            // onServe "1" maps to Participant1 unless isParticipant1At2 swaps it to Participant2.
            // Possession is cleared whenever the period contains "halftime" in any letter case,
            // and is also cleared when the period is null.
            LiveEventInfo(
                participantScore1 = eventStatus.homeTeamScore,
                participantScore2 = eventStatus.awayTeamScore,
                minute = eventStatus.minute,
                second = eventStatus.second,
                period = eventStatus.period,
                isClockDisabled = eventStatus.isClockDisabled == true,
                liveInfo = eventStatus.liveInfo.orEmpty().takeIf { event.eventScorecard?.scorecardComponentId == 3L },
                participantServing = when (scorecard?.onServe) {
                    "1" -> if (isParticipant1At2) Participant2 else Participant1
                    "2" -> if (isParticipant1At2) Participant1 else Participant2
                    else -> null
                },
                eventIntervals = event.eventScorecard?.let { EventIntervals.fromApi(it) },
                participantOnOffense = if ((eventStatus.period ?: "").lowercase().contains("halftime")) null else {
                    // Possession labels name the opposite participant
                    when (scorecardMetadata?.americanFootballPossession) {
                        "Possession [T1]" -> Participant2
                        "Possession [T2]" -> Participant1
                        else -> null
                    }
                },
                gameInRedZone = isInRedZone(scorecardMetadata?.americanFootballYardLine),
                onBaseStatus = scorecard?.baseballBase?.toIntOrNull(),
                inningStatus = when {
                    // inningStatus stays null whenever the base string is absent, even if onServe
                    // is set. After this check, scorecard is smart-cast to non-null. The
                    // isParticipant1At2 branches must come before the plain ones, or onServe "1"
                    // would always give Top. For example, "1" with the flag set gives Bottom, and
                    // "1" without it gives Top.
                    scorecard?.baseballBase == null -> null
                    scorecard.onServe == "1" && isParticipant1At2 -> InningStatus.Bottom
                    scorecard.onServe == "2" && isParticipant1At2 -> InningStatus.Top
                    scorecard.onServe == "1" -> InningStatus.Top
                    scorecard.onServe == "2" -> InningStatus.Bottom
                    else -> null
                },
                numOuts = scorecard?.baseballOuts?.toIntOrNull(),
                eventStatusState = eventStatus.state,
                scorecardMetadata = scorecardMetadata,
                teamShortName1 = event.teamShortName1,
                teamShortName2 = event.teamShortName2
            )
        }

        /**
         * gameTime is split as total seconds, so 125 gives minute 2 and second 5. A missing
         * gameTime gives 0 and 0, which createMinutesAndSeconds renders as empty. This source
         * never disables the clock and never carries liveInfo.
         */
        fun fromApi(
            event: Event,
            participant1ShortName: String?,
            participant2ShortName: String?,
            isParticipant1At2: Boolean
        ): LiveEventInfo? = event.liveGameState?.let { state ->
            val scorecard = event.eventScorecard
            // This is read from the same eventScorecard object that the scores and baseball fields
            // below walk through.
            val scorecardMetadata = event.eventScorecard?.mainScorecard?.metadata
            // The scores come from the main scorecard's first and second team values. The short
            // names come from the caller, and eventStatusState comes from the event's status.
            LiveEventInfo(
                participantScore1 = event.eventScorecard?.mainScorecard?.firstTeamScore,
                participantScore2 = event.eventScorecard?.mainScorecard?.secondTeamScore,
                minute = state.gameTime.orZero() / 60,
                second = state.gameTime.orZero() % 60,
                period = state.period,
                isClockDisabled = false,
                liveInfo = null,
                participantServing = when (scorecard?.mainScorecard?.liveScoreData?.onServe) {
                    "1" -> if (isParticipant1At2) Participant2 else Participant1
                    "2" -> if (isParticipant1At2) Participant1 else Participant2
                    else -> null
                },
                eventIntervals = event.eventScorecard?.let { EventIntervals.fromApi(it) },
                participantOnOffense = if (state.period.lowercase().contains("halftime")) null else {
                    // Possession labels name the opposite participant
                    when (scorecardMetadata?.americanFootballPossession) {
                        "Possession [T1]" -> Participant2
                        "Possession [T2]" -> Participant1
                        else -> null
                    }
                },
                gameInRedZone = isInRedZone(scorecardMetadata?.americanFootballYardLine),
                onBaseStatus = scorecard?.mainScorecard?.liveScoreData?.baseballBase?.toIntOrNull(),
                inningStatus = when {
                    // The same branch order applies as in the ApiEvent overload. scorecard is the
                    // whole eventScorecard here, so each test walks the chain with safe calls
                    // instead of relying on a smart cast.
                    scorecard?.mainScorecard?.liveScoreData?.baseballBase == null -> null
                    scorecard?.mainScorecard?.liveScoreData?.onServe == "1" && isParticipant1At2 -> InningStatus.Bottom
                    scorecard?.mainScorecard?.liveScoreData?.onServe == "2" && isParticipant1At2 -> InningStatus.Top
                    scorecard?.mainScorecard?.liveScoreData?.onServe == "1" -> InningStatus.Top
                    scorecard?.mainScorecard?.liveScoreData?.onServe == "2" -> InningStatus.Bottom
                    else -> null
                },
                numOuts = scorecard?.mainScorecard?.liveScoreData?.baseballOuts?.toIntOrNull(),
                eventStatusState = event.status,
                scorecardMetadata = scorecardMetadata,
                teamShortName1 = participant1ShortName,
                teamShortName2 = participant2ShortName
            )
        }

        /**
         * Possession and yard line are read straight from liveScoreData, without a halftime check.
         * That data is converted into ScorecardMetadata so liveTimeDisplay can still take the
         * football path.
         */
        fun fromApi(event: LongshotEvent, isParticipant1At2: Boolean): LiveEventInfo? =
            event.eventStatus?.let { eventStatus ->
                val scorecard = event.eventScorecard?.mainScorecard?.liveScoreData
                LiveEventInfo(
                    participantScore1 = event.eventScorecard?.mainScorecard?.firstTeamScore,
                    participantScore2 = event.eventScorecard?.mainScorecard?.secondTeamScore,
                    minute = eventStatus.minute,
                    second = eventStatus.second,
                    period = eventStatus.period,
                    isClockDisabled = false,
                    liveInfo = null,
                    participantServing = when (scorecard?.onServe) {
                        "1" -> if (isParticipant1At2) Participant2 else Participant1
                        "2" -> if (isParticipant1At2) Participant1 else Participant2
                        else -> null
                    },
                    eventIntervals = event.eventScorecard?.let { EventIntervals.fromApi(it) },
                    participantOnOffense = when (scorecard?.americanFootballPossession) {
                        "Possession [T1]" -> Participant2
                        "Possession [T2]" -> Participant1
                        else -> null
                    },
                    gameInRedZone = isInRedZone(scorecard?.americanFootballYardLine),
                    onBaseStatus = scorecard?.baseballBase?.toIntOrNull(),
                    inningStatus = when {
                        // The same ordering rule applies: a missing base string always yields null
                        // before any onServe test.
                        scorecard?.baseballBase == null -> null
                        scorecard.onServe == "1" && isParticipant1At2 -> InningStatus.Bottom
                        scorecard.onServe == "2" && isParticipant1At2 -> InningStatus.Top
                        scorecard.onServe == "1" -> InningStatus.Top
                        scorecard.onServe == "2" -> InningStatus.Bottom
                        else -> null
                    },
                    numOuts = scorecard?.baseballOuts?.toIntOrNull(),
                    eventStatusState = event.eventStatus?.state,
                    scorecardMetadata = scorecard?.toApiScorecardMetadata(),
                    teamShortName1 = event.team1?.shortName,
                    teamShortName2 = event.team2?.shortName
                )
            }

        /**
         * Null short names become empty strings before delegating. The result is null whenever
         * handleEventMetadata returns null.
         */
        fun footballStatusFrom(
            scorecardMetadata: ScorecardMetadata,
            timeDisplay: String?,
            teamShortName1: String?,
            teamShortName2: String?
        ): LiveEventInfoUtil.FootballInfo? {
            return LiveEventInfoUtil.handleEventMetadata(
                scorecardMetadata,
                timeDisplay,
                teamShortName1.orEmpty(),
                teamShortName2.orEmpty()
            )
        }

        // Null when the yard line is missing or not a number
        private fun isInRedZone(americanFootballYardLine: String?): Boolean? =
            americanFootballYardLine?.toIntOrNull()?.let { it in 0..RedZoneYardLine }

        /**
         * minute is printed without padding and second is padded to two digits, so 12 and 3 give
         * "12:03".
         */
        private fun createMinutesAndSeconds(eventInfo: LiveEventInfo): String {
            return if (!eventInfo.isClockDisabled && eventInfo.minute != null && eventInfo.second != null) {
                // A zero clock is shown as empty, so the time display falls back to the period
                // alone.
                if (eventInfo.minute == 0 && eventInfo.second == 0) ""
                else "${String.format("%01d", eventInfo.minute)}:${String.format("%02d", eventInfo.second)}"
            } else ""
        }

        /**
         * The football path is chosen when any of the four football metadata fields is present,
         * and it returns empty text if the util yields no info. Otherwise live info or the time
         * text is used, with the outs count added when known.
         */
        private fun createLiveTimeDisplay(
            eventInfo: LiveEventInfo,
            scorecardMetadata: ScorecardMetadata?,
            teamShortName1: String?,
            teamShortName2: String?,
        ): UiText {
            // trim drops the joining space when either part is empty. An empty clock with period
            // "Q2" gives "Q2", and both parts empty give an empty string.
            val timeDisplay = "${eventInfo.minutesAndSeconds} ${eventInfo.period.orEmpty()}".trim()

            // A single non-null football field is enough to take this branch, and the outs logic
            // below is then skipped.
            return if (scorecardMetadata != null && (
                        scorecardMetadata.americanFootballYardLine != null ||
                                scorecardMetadata.americanFootballPossession != null ||
                                scorecardMetadata.americanFootballYardsToGo != null ||
                                scorecardMetadata.americanFootballCurrentDown != null
                        )
            ) footballStatusFrom(
                scorecardMetadata,
                timeDisplay,
                teamShortName1,
                teamShortName2
            )?.fullEventStatusInfo.toUiTextOrEmpty()
            else {
                // liveInfo is preferred, falling back through orDefault to the time text.
                val display =
                    eventInfo.liveInfo.toUiText().orDefault(timeDisplay.toUiTextOrEmpty())
                // Exactly one out selects the singular string resource, and any other count,
                // including 0, selects the plural one. Both receive the display text and the count
                // as arguments. A null numOuts leaves display unchanged.
                eventInfo.numOuts?.let { numOuts ->
                    if (numOuts == 1) UiText.StringResource(
                        R.string.time_display_with_one_out,
                        display.str,
                        numOuts
                    )
                    else UiText.StringResource(
                        R.string.time_display_with_multiple_outs,
                        display.str,
                        numOuts
                    )
                }.orDefault(display)
            }
        }
    }
}
