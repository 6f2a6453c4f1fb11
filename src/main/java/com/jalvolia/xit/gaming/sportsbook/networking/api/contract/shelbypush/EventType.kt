/*
 * The two event kinds, Fixture and Outright, held by Event.eventType.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

@Suppress("EnumNaming")
enum class EventType {
    Fixture,
    Outright
}
