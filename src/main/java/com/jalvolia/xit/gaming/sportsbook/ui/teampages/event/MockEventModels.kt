/*
 * Builds two fixed event view models for previews: an upcoming event with two participants, and a
 * copy whose participants have no image URL. Previews can then show the logo and no-logo header
 * layouts side by side.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.event

import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

/**
 * Sample events for the event header's previews: an upcoming game with both team logos, and the
 * same game without logos.
 */
internal object MockEventModels {
    /**
     * Only the state, both participants and their records are set here; every other EventViewModel
     * field keeps its default.
     */
    val upcomingEventViewModel = EventViewModel(
        eventState = EventState.Upcoming,
        topParticipant = ParticipantViewModel(
            "https://images.example/sports/images/nfl/teams/logos/160/18474.png",
            "Tampa Bay Buccaneers",
            "TB",
            record = "12-7",
        ),
        bottomParticipant = ParticipantViewModel(
            "https://images.example/sports/images/nfl/teams/logos/160/18388.png",
            "Las Vegas Raiders",
            "LV",
            record = "10-4",
        ),
    )

    /**
     * This is a data-class copy, so it matches upcomingEventViewModel in every field except
     * imageUrl, which is null for both participants.
     */
    val eventViewModelNoLogos = upcomingEventViewModel.copy(
        topParticipant = upcomingEventViewModel.topParticipant.copy(imageUrl = null),
        bottomParticipant = upcomingEventViewModel.bottomParticipant.copy(imageUrl = null),
    )
}
