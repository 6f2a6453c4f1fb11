/*
 * Lists the bet kinds, including an Unknown value.
 */
package com.jalvolia.xit.gaming.sportsbook.networking.api.contract.shelbypush

enum class BetType {
    Unknown,
    Single,
    Parlay,
    RoundRobin,
    ProgressiveParlay,
    YourBet,
}
