/*
 * Builds two composable samples that render EventHeader for the same upcoming event with the same
 * two participants, names, abbreviations and records. The first passes logo image URLs to each
 * ParticipantViewModel and the second passes null, so together they show the header with and
 * without logos. Each call passes an EventViewModel and then two lambdas.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages.event

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.model.EventState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.event.EventViewModel
import com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates.ParticipantViewModel

// Sample upcoming event header with team logos
internal val lambda_1: @Composable () -> Unit = {
    EventHeader(
        EventViewModel(
            eventState = EventState.Upcoming,
            topParticipant = ParticipantViewModel(
                "https://images.example/sports/images/nfl/teams/logos/160/18474.png",
                "Tampa Bay Buccaneers",
                "TB",
                record = "12-7"
            ),
            bottomParticipant = ParticipantViewModel(
                "https://images.example/sports/images/nfl/teams/logos/160/18388.png",
                "Las Vegas Raiders",
                "LV",
                record = "10-4"
            )
        ),
        {
            // This lambda returns true for every call, so whatever EventHeader decides from it
            // stays fixed in this sample.
            true
        },
        {
            ""
        }
    )
}

// Sample upcoming event header without team logos
internal val lambda_2: @Composable () -> Unit = {
    EventHeader(
        EventViewModel(
            eventState = EventState.Upcoming,
            topParticipant = ParticipantViewModel(
                null,
                "Tampa Bay Buccaneers",
                "TB",
                record = "12-7"
            ),
            bottomParticipant = ParticipantViewModel(
                null,
                "Las Vegas Raiders",
                "LV",
                record = "10-4"
            )
        ),
        {
            // This returns the same constant as the logo sample, so the null logo URLs are the
            // only input that differs between the two samples.
            true
        },
        {
            ""
        }
    )
}
