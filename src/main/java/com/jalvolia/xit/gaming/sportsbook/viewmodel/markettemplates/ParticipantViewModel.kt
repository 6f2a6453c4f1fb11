/*
 * Builds the display data for one side of an event from the Event model. fromModels reads either
 * the participant1 or the participant2 fields according to the EventParticipant value, turning a
 * missing name or short name into an empty string. The score comes from liveEventInfo and is null
 * when that info is absent. The starting pitcher is used as the description only while the event
 * is not live.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventState

data class ParticipantViewModel(
    val imageUrl: String? = null,
    val name: String,
    val shortName: String,
    val description: String? = null,
    val score: String? = null,
    val rank: String? = null,
    val record: String? = null,
) {
    companion object {
        /**
         * The when has no else branch, so every EventParticipant value needs its own branch here.
         */
        fun fromModels(eventParticipant: EventParticipant, event: Event): ParticipantViewModel =
            when (eventParticipant) {
                EventParticipant.Participant1 -> {
                    ParticipantViewModel(
                        name = event.participant1.orEmpty(),
                        shortName = event.participant1ShortName.orEmpty(),
                        imageUrl = event.participant1Logo,
                        description = createDescription(event, event.participant1StartingPitcher),
                        rank = event.participant1Rank,
                        score = event.liveEventInfo?.participantScore1,
                    )
                }
                EventParticipant.Participant2 -> {
                    ParticipantViewModel(
                        name = event.participant2.orEmpty(),
                        shortName = event.participant2ShortName.orEmpty(),
                        imageUrl = event.participant2Logo,
                        description = createDescription(event, event.participant2StartingPitcher),
                        rank = event.participant2Rank,
                        score = event.liveEventInfo?.participantScore2,
                    )
                }
            }
        /**
         * Returns null while the event state is live; otherwise it returns the pitcher as given,
         * which may itself be null.
         */
        private fun createDescription(event: Event, startingPitcher: String?): String? =
            if (event.eventState.isLive) {
                null
            } else {
                startingPitcher
            }
    }
}
