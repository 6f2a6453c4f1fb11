/*
 * Names each leg-tracking sample as a constant, and each constant keys one entry in
 * legTrackingStories. The numbers in a name match that entry's values: for example,
 * UNDER_80_WINNING_60 gives status Winning with awayTeamId 60.0, and MAX stands for 100.0.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

enum class MyBetsLegTrackingStories {
    STARTED,
    UNDER_80_WINNING_60,
    UNDER_80_WINNING_5,
    UNDER_80_WON_60,
    UNDER_80_LOSING_FINAL_90,
    UNDER_80_LOSING_FINAL_MAX,
    UNDER_80_LOSING_NOT_FINAL_90,
    UNDER_80_LOST_90,
    UNDER_80_VOID_90,
    UNDER_80_VOIDED_90,
    UNDER_80_VOID_20,
    UNDER_80_VOIDED_20,
    OVER_80_5_WON_160_5,
    OVER_80_WINNING_90,
    OVER_80_WINNING_MAX,
    OVER_80_WON_90,
    OVER_80_LOSING_FINAL_60,
    OVER_80_LOSING_NOT_FINAL_60,
    OVER_80_LOST_60,
    OVER_80_LOST_5,
    OVER_80_VOID_90,
    OVER_80_VOIDED_90,
    OVER_80_VOID_20,
    OVER_80_VOIDED_20
}
