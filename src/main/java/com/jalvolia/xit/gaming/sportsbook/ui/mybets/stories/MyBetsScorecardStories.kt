/*
 * Names each scorecard preview case and gives it a display label in storyName. The
 * scorecardStories map pairs every one of these 23 constants with a sample TeamScore. The
 * constants run in three groups: head-to-head pre-live and in-progress cases, then outright cases,
 * then ended cases.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

/**
 * storyName is a separate label from the constant's name, so renaming a constant leaves its label
 * unchanged. Labels need not spell out the whole constant, as SET_GAMEPARTS_NO_IMAGE_NO_TIMER
 * shows.
 */
enum class MyBetsScorecardStories(val storyName: String) {
    PRE_LIVE(storyName = "Pre-Live"),
    PRE_LIVE_WATCH(storyName = "Pre-Live Watch"),
    PRE_LIVE_WATCH_IMAGE(storyName = "Pre-Live Watch Image"),
    ONLY_CURRENT_NO_LABEL(storyName = "Only Current, No Label"),
    ONLY_CURRENT_NO_LABEL_IMAGE(storyName = "Only Current, No Label, Image"),
    GAMEPARTS(storyName = "Gameparts"),
    GAMEPARTS_FINAL_SCORE(storyName = "Gameparts Final Score"),
    GAMEPARTS_LONG_GAME_SCORES(storyName = "Gameparts, Long Game Scores"),
    GAMEPARTS_IMAGE(storyName = "Gameparts Image"),
    GAMEPARTS_IMAGE_LONG_NAME(storyName = "Gameparts Image Long Name"),
    GAMEPARTS_NO_GAME_PART_NO_TIMER(storyName = "Gameparts No Game Part No Timer"),
    GAMEPARTS_NO_TIMER(storyName = "Gameparts No Timer"),
    ONLY_TIMER(storyName = "Only timer"),
    LOTS_OF_GAMEPARTS_CURRENT_SCORE_NO_TIMER(storyName = "Lots of Gameparts, Current Score, No Timer"),
    SET_GAMEPARTS_NO_IMAGE_NO_TIMER(storyName = "Set Gameparts"),

    OUTRIGHT(storyName = "Outright"),
    OUTRIGHT_LIVE(storyName = "Outright Live"),
    OUTRIGHT_WATCH(storyName = "Outright Watch"),
    OUTRIGHT_LIVE_WATCH(storyName = "Outright Live and Watch"),
    OUTRIGHT_LIVE_WATCH_LONG_NAME(storyName = "Outright Live and Watch LONG"),

    FIXTURE_ENDED(storyName = "Fixture Ended"),
    FIXTURE_ENDED_WITH_SCORES(storyName = "Fixture Ended With Scores"),
    OUTRIGHT_ENDED(storyName = "Outright Ended");
}
