/*
 * Holds the display state for one sportsbook event: two participants, optional live scoreboard
 * details, tags, start time and a click handler. fromModels builds it from an Event, reading every
 * live field through the nullable liveEventInfo, so an event without live info gets null for each
 * of them. It also wraps the caller's click callback into a lambda that needs an Android Context
 * when it is invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.event

import android.content.Context
import com.jalvolia.xit.gaming.sportsbook.model.Event
import com.jalvolia.xit.gaming.sportsbook.model.EventIntervals
import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.model.InningStatus
import com.jalvolia.xit.gaming.sportsbook.model.Media
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.ui.common.TagModel
import com.jalvolia.xit.gaming.sportsbook.util.UiText
import com.jalvolia.xit.gaming.sportsbook.util.extension.toString
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.EventParticipant
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

data class EventViewModel(
    val id: String = "",
    val eventName: String = "",
    val eventState: EventState,
    val topParticipant: ParticipantViewModel,
    val bottomParticipant: ParticipantViewModel,
    val eventIntervals: EventIntervals? = null,
    val participantIndicator: EventParticipant? = null,
    val gameInRedZone: Boolean? = null,
    val tags: Set<TagModel> = emptySet(),
    val onBaseStatus: Int? = null,
    val inningStatus: InningStatus? = null,
    val startDate: String? = null,
    val eventInfo: List<UiText>? = null,
    val isLive: Boolean = false,
    val media: Media? = null,
    val onEventClicked: (context: Context) -> Unit = {},
) {
    // Set when the object is built and not a constructor parameter, so it is left out of equals
    // and hashCode; copy() runs the constructor again, so it follows the new eventIntervals.
    val hasEventIntervals = eventIntervals != null

    companion object {
        fun fromModels(
            event: Event,
            onEventClicked: (UserActionParams.OnEventClickedParams) -> Unit,
        ): EventViewModel {
            val liveEventInfo = event.liveEventInfo
            // Participant1 is always shown on top and Participant2 below.
            val topParticipant = ParticipantViewModel.fromModels(EventParticipant.Participant1, event)
            val bottomParticipant = ParticipantViewModel.fromModels(EventParticipant.Participant2, event)
            val eventIntervals = liveEventInfo?.eventIntervals
            val onBaseStatus = liveEventInfo?.onBaseStatus
            val inningStatus = liveEventInfo?.inningStatus
            // A serving participant wins over the one on offense; the indicator is null only when
            // both are null or liveEventInfo is missing.
            val participantIndicator = liveEventInfo?.participantServing ?: liveEventInfo?.participantOnOffense
            val gameInRedZone = liveEventInfo?.gameInRedZone
            val tags = event.tags
            val startDate = event.startDate
            // Yields null, not an empty list, when timeDisplay is absent; otherwise it is a
            // one-element list.
            val eventInfo = event.timeDisplay?.let { listOf(it) }
            val eventName = event.name
            val eventId = event.eventId
            val eventState = event.eventState
            val media = event.media

            // Fields left out here, such as isLive, keep their constructor defaults.
            return EventViewModel(
                id = eventId,
                eventName = eventName,
                eventState = eventState,
                media = media,
                topParticipant = topParticipant,
                bottomParticipant = bottomParticipant,
                eventIntervals = eventIntervals,
                participantIndicator = participantIndicator,
                gameInRedZone = gameInRedZone,
                tags = tags,
                onBaseStatus = onBaseStatus,
                inningStatus = inningStatus,
                startDate = startDate,
                eventInfo = eventInfo,
                onEventClicked = { context: Context ->
                    onEventClicked(
                        UserActionParams.OnEventClickedParams(
                            event.eventId,
                            event.timeDisplay.toString(context),
                            false,
                        ),
                    )
                },
            )
        }
    }
}
