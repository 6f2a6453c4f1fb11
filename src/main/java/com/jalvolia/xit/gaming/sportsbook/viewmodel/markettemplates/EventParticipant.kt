package com.jalvolia.xit.gaming.sportsbook.viewmodel.markettemplates

/**
 * Defines the two participants in an event
 */
enum class EventParticipant {
    /**
     * Declaration order sets the ordinals: Participant1 is 0 and Participant2 is 1.
     */
    Participant1,
    Participant2
}
