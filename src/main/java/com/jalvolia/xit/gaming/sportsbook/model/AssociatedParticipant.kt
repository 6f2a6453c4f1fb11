package com.jalvolia.xit.gaming.sportsbook.model

/**
 * The participant of an event an outcome belongs to.
 */
enum class AssociatedParticipant {
    Participant1,
    Participant2,
}
