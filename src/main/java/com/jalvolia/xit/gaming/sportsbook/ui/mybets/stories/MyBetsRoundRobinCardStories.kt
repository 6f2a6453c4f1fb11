/*
 * Declares the round robin card scenarios in three groups (pre-game, in progress and settled) as
 * plain constants; ordinal and values() follow declaration order, so inserting one shifts every
 * later ordinal.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsRoundRobinCardStories {
    PRE_GAME_DEFAULT,
    PRE_GAME_WITH_CASH_OUT_BUTTON,
    PRE_GAME_WITH_PROMO,
    IN_PROGRESS_DEFAULT,
    IN_PROGRESS_DEFAULT_WITH_CASH_OUT_BUTTON,
    IN_PROGRESS_DEFAULT_WITH_PROMO,
    IN_PROGRESS_DEFAULT_WITH_LEG_TRACKER,
    IN_PROGRESS_WITH_CASH_OUT_AND_LEG_TRACKER,
    IN_PROGRESS_WITH_PROMO_AND_LEG_TRACKER,
    SETTLED_WON,
    SETTLED_LOST,
    SETTLED_VOID,
    SETTLED_WITH_PROMO,
    SETTLED_WON_LOTS_OF_COMBINATIONS
}
