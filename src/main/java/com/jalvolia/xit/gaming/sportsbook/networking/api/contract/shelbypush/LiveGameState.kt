/*
 * Describes an event's live clock: its direction, whether it runs, the game part and time.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

data class LiveGameState(
    val clockDirection: ClockDirection,
    val clockRunning: Boolean,
    val gamePart: String,
    val gameTime: Int,
)
