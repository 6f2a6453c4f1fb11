/*
 * Two clock modes, Stopwatch and Timer, with PascalCase entries allowed by the EnumNaming
 * suppression.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

@Suppress("EnumNaming")
enum class ClockDirection {
    Stopwatch,
    Timer
}
