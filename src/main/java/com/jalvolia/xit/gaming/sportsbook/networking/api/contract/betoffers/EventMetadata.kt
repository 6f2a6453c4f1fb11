/*
 * Wraps optional participant metadata; the single field may be null.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.betoffers

data class EventMetadata(
    val participantMetadata: ParticipantMetadata?
)
