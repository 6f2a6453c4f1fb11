/*
 * Builds a display model for one event from its Event model. fromModels creates the top and bottom
 * participants through ParticipantViewModel.fromModels and reads every live field through
 * null-safe calls, so an event without liveEventInfo yields nulls for those fields. It also turns
 * the caller's click handler into a Context-taking lambda.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import android.content.Context

import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventIntervals
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.TagModel
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.toString
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

data class EventViewModel(
    val topParticipant: ParticipantViewModel,
    val bottomParticipant: ParticipantViewModel,
    val eventIntervals: EventIntervals?,
    val participantIndicator: EventParticipant?,
    val gameInRedZone: Boolean?,
    val tags: Set<TagModel>,
    val onBaseStatus: Int?,
    val inningStatus: InningStatus?,
    val eventInfo: UiText?,
    val eventName: String,
    val id: String,
    val onEventClicked: (Context) -> Unit) {

    /**
     * Set in the class body, so it is recomputed from eventIntervals whenever the constructor
     * runs, including through copy.
     */
    val hasEventIntervals = eventIntervals != null
    companion object {
        fun fromModels(event: Event, onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit): EventViewModel {
            val liveEventInfo = event.liveEventInfo
            val topParticipant = ParticipantViewModel.fromModels(EventParticipant.Participant1, event)
            val bottomParticipant = ParticipantViewModel.fromModels(EventParticipant.Participant2, event)
            val eventIntervals = liveEventInfo?.eventIntervals
            val onBaseStatus = liveEventInfo?.onBaseStatus
            val inningStatus = liveEventInfo?.inningStatus
            // The serving participant takes precedence over the one on offense; the result is null
            // when live info is absent or both are null.
            val participantIndicator = liveEventInfo?.participantServing ?: liveEventInfo?.participantOnOffense
            val gameInRedZone = liveEventInfo?.gameInRedZone
            val tags = event.tags
            val eventInfo = event.timeDisplay
            val eventName = event.name
            val id = event.eventId

            // The trailing lambda needs a Context to turn timeDisplay into a string, so the text
            // is produced at click time. It reads eventId and timeDisplay from the captured Event.
            return EventViewModel(
                topParticipant,
                bottomParticipant,
                eventIntervals,
                participantIndicator,
                gameInRedZone,
                tags,
                onBaseStatus,
                inningStatus,
                eventInfo,
                eventName,
                id) { onEventClicked(UserActionParams.OnEventClickedParams(event.eventId, event.timeDisplay.toString(it)))}
        }
    }
}
