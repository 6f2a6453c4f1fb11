/*
 * Declares the SGP card scenarios, grouped as pre-game, in progress and settled, as plain
 * constants; ordinal and values() follow this declaration order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsSGPCardStories {
    PRE_GAME_DEFAULT,
    PRE_GAME_DEFAULT_WITH_LONG_TITLE,
    PRE_GAME_WITH_CASH_OUT_BUTTON,
    PRE_GAME_WITH_PROMO,
    IN_PROGRESS_DEFAULT,
    IN_PROGRESS_WITH_CASH_OUT_BUTTON,
    IN_PROGRESS_WITH_LEG_TRACKER,
    IN_PROGRESS_WITH_CASH_OUT_BUTTON_AND_LEG_TRACKER,
    IN_PROGRESS_WITH_PROMO,
    SETTLED_WON,
    SETTLED_LOST,
    SETTLED_VOID,
    SETTLED_WITH_PROMO
}
