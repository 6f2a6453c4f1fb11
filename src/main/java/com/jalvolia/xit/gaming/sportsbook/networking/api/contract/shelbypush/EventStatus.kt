/*
 * Four event states: None, NotStarted, InProgress and Closed.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

@Suppress("EnumNaming")
enum class EventStatus {
    None,
    NotStarted,
    InProgress,
    Closed
}
