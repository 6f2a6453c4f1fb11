/*
 * Names the single-bet card preview cases, covering settled, open, pre-game, in-game and error
 * states. The constants declare no properties, so unlike MyBetsScorecardStories they carry nothing
 * beyond their name and ordinal.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsSingleCardStories {
    SINGLE_WITH_ALL_INFORMATION,
    VOIDED_WITH_ISSUE,
    PUSH,
    LOST_WITH_RESULTS_AND_ENDED_SCORECARD,
    OPEN_WITH_ON_GOING_SCOREBOARD,
    OPEN_WITH_ON_GOING_SCOREBOARD_AND_BLURB,
    CASHED_OUT_WITH_WATCH_SCORECARD,
    WON_WITH_ENDED_SCOREBOARD,
    WON_WITH_ENDED_SCOREBOARD_AND_WITHOUT_CASH_OUT,
    PRE_GAME_WITH_CASH_OUT_BUTTON,
    PRE_GAME_WITH_PROMO,
    PRE_GAME_WITH_PROMO_LONG_TITLE,
    IN_GAME_WITH_CASH_OUT,
    IN_GAME_WITH_PROMO,
    ERROR,
}
