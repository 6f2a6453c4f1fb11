/*
 * Declares the parlay card scenarios as plain constants with no fields or methods; ordinal and
 * values() follow this order, so reordering changes both.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsParlayCardStories {
    PARLAY_WITH_FOUR_DIFFERENT_BETS,
    PARLAY_WITH_TWO_OPEN_BETS,
    PARLAY_WITH_TWO_OPEN_BETS_LONG_TITLE,
    OPEN_PARLAY_WITH_TWO_LOST_BETS,
    WON_PARLAY_WITH_TWO_WON_BETS,
    OPEN_PARLAY_WITH_TWO_OPEN_BETS_AND_CASH_OUT,
    VOIDED_PARLAY_WITH_TWO_BETS,
    SETTLED_WON_PARLAY,
    SETTLED_LOST_PARLAY,
    SETTLED_VOID_PARLAY,
    SETTLED_LOST_WITH_PROMO_PARLAY
}
