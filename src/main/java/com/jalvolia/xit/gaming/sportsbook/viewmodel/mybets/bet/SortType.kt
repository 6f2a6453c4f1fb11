package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet

/**
 * Represents the sort types that can be used for sorting bets
 */
enum class SortType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes any ordinal-based
     * values.
     */
    DatePlaced,
    EventDate,
    DateSettled,
    Winnings,
    Odds
}
