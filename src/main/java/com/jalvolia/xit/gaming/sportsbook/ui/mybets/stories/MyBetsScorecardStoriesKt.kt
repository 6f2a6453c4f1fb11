/*
 * Supplies fixed TeamScore sample data for scorecard previews, one sample per
 * MyBetsScorecardStories constant. The public scorecardStories map is built when this file's JVM
 * facade class initializes, and three private helpers build its score lists. getSetScores gives a
 * three-entry set layout, getQuartersScore gives four periods plus a total, and generateScore
 * gives a ten-entry list that can be widened, doubled or swapped for a quarters list. Entries
 * follow the enum's order, and all 23 constants have exactly one entry. The JvmName annotation
 * fixes the facade class name as MyBetsScorecardStoriesKt, where this file name would otherwise
 * produce MyBetsScorecardStoriesKtKt.
 */
@file:JvmName("MyBetsScorecardStoriesKt")

package com.jalvolia.xit.gaming.sportsbook.ui.mybets.stories

import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.TeamScore

/**
 * Shared description text for the entries that pass one: the three pre-live cases, the five
 * in-progress outright cases and OUTRIGHT_ENDED. The head-to-head in-progress and fixture-ended
 * entries leave description unset. Because it is const, it is inlined at compile time, so its
 * position relative to the map does not affect initialization.
 */
private const val DESCRIPTION = "4/4/2022 7:52PM EST"

/**
 * In every entry eventId and sportName are empty and isLive is false, so the cases differ only in
 * eventStatus, tags, teams, scores, period and timers. Outright entries set isOutrightEvent and
 * give only teamOrPlayerHome. At most one team per entry has isCurrentlyServing true. Period and
 * timers appear both set (GAMEPARTS), period only (GAMEPARTS_NO_TIMER), timers only (ONLY_TIMER)
 * and neither (GAMEPARTS_NO_GAME_PART_NO_TIMER). GAMEPARTS and GAMEPARTS_LONG_GAME_SCORES get
 * identical arguments. mapOf keeps insertion order, and a repeated key keeps only the later value.
 * The helpers are functions, so calling them before their declaration works, but a top-level val
 * declared below would still be uninitialized here.
 */
val scorecardStories = mapOf(
    MyBetsScorecardStories.PRE_LIVE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 1", isCurrentlyServing = false),
        teamOrPlayerAway = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 2", isCurrentlyServing = false),
        eventStatus = TeamScore.EventStatus.NotStarted,
    ),
    MyBetsScorecardStories.PRE_LIVE_WATCH to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 1", isCurrentlyServing = false),
        teamOrPlayerAway = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 2", isCurrentlyServing = false),
        eventStatus = TeamScore.EventStatus.NotStarted,
        tags = listOf(TeamScore.Tag.Watch),
    ),
    MyBetsScorecardStories.PRE_LIVE_WATCH_IMAGE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = false
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.NotStarted,
        tags = listOf(TeamScore.Tag.Watch),

        ),
    MyBetsScorecardStories.ONLY_CURRENT_NO_LABEL to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 1", isCurrentlyServing = false),
        teamOrPlayerAway = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 2", isCurrentlyServing = false),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = listOf(TeamScore.Score(home = "0", away = "2", period = "", isTerminal = true)),
        period = "H1",
        timers = 100,
    ),
    MyBetsScorecardStories.ONLY_CURRENT_NO_LABEL_IMAGE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = false
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = listOf(TeamScore.Score(home = "0", away = "2", period = "", isTerminal = true)),
        period = "H1",
        timers = 100,
    ),
    MyBetsScorecardStories.GAMEPARTS to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 1", isCurrentlyServing = true),
        teamOrPlayerAway = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "THIS IS SLIGHTLY LONGER TEAM NAME",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = generateScore(withLongScores = true, withExtraScores = true),
        period = "4TH",
        timers = 100,
    ),
    MyBetsScorecardStories.GAMEPARTS_FINAL_SCORE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.Closed,
        scores = generateScore(quartersMode = true),
        isOutrightEvent = false,
        allowedToExpandTeamNames = true
    ),
    MyBetsScorecardStories.GAMEPARTS_LONG_GAME_SCORES to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME 1", isCurrentlyServing = true),
        teamOrPlayerAway = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "THIS IS SLIGHTLY LONGER TEAM NAME",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = generateScore(withLongScores = true, withExtraScores = true),
        period = "4TH",
        timers = 100,
    ),
    MyBetsScorecardStories.GAMEPARTS_IMAGE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getQuartersScore(),
        period = "4TH",
        timers = 100,
    ),
    MyBetsScorecardStories.GAMEPARTS_IMAGE_LONG_NAME to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "VERY VERY VERY LONG LONG LONG NAME",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = false
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "VERY VERY VERY LONG LONG LONG NAME",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = true
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getQuartersScore(),
        period = "4TH",
        timers = 100,
    ),
    MyBetsScorecardStories.GAMEPARTS_NO_GAME_PART_NO_TIMER to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getQuartersScore(),
        period = null,
        timers = null
    ),
    MyBetsScorecardStories.GAMEPARTS_NO_TIMER to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getQuartersScore(),
        period = "SET 2",
        timers = null
    ),
    MyBetsScorecardStories.ONLY_TIMER to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getQuartersScore(),
        period = null,
        timers = 100,
    ),
    MyBetsScorecardStories.LOTS_OF_GAMEPARTS_CURRENT_SCORE_NO_TIMER to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            teamName = "TEAM NAME 1",
            imageUrl = "https://cdn.example/sports/images/mlb/teams/logos/160/29976.png",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            teamName = "TEAM NAME 2",
            imageUrl = "https://cdn.example/sports/images/nfl/teams/logos/160/18474.png",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = generateScore(withExtraScores = true),
        period = "▲ 6TH\n1 OUT",
        timers = null
    ),
    MyBetsScorecardStories.SET_GAMEPARTS_NO_IMAGE_NO_TIMER to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "PLAYER NAME",
            isCurrentlyServing = true
        ),
        teamOrPlayerAway = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "PLAYER NAME",
            isCurrentlyServing = false,
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        scores = getSetScores(),
        period = "SET 2",
        timers = null
    ),
    MyBetsScorecardStories.OUTRIGHT to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        isOutrightEvent = true,
    ),
    MyBetsScorecardStories.OUTRIGHT_LIVE to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        isOutrightEvent = true,
        tags = listOf(TeamScore.Tag.Live),
    ),
    MyBetsScorecardStories.OUTRIGHT_WATCH to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        isOutrightEvent = true,
        tags = listOf(TeamScore.Tag.Watch),
    ),
    MyBetsScorecardStories.OUTRIGHT_LIVE_WATCH to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        isOutrightEvent = true,
        tags = listOf(TeamScore.Tag.Live, TeamScore.Tag.Watch),
    ),
    MyBetsScorecardStories.OUTRIGHT_LIVE_WATCH_LONG_NAME to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION OUTRIGHT EVENT NAME DESCRIPTION OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.InProgress,
        isOutrightEvent = true,
        tags = listOf(TeamScore.Tag.Live, TeamScore.Tag.Watch),
    ),
    MyBetsScorecardStories.FIXTURE_ENDED to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME", isCurrentlyServing = false),
        teamOrPlayerAway = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME", isCurrentlyServing = false),
        eventStatus = TeamScore.EventStatus.Closed,
    ),
    MyBetsScorecardStories.FIXTURE_ENDED_WITH_SCORES to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        teamOrPlayerHome = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME", isCurrentlyServing = false),
        teamOrPlayerAway = TeamScore.TeamInfo(imageUrl = "", teamName = "TEAM NAME", isCurrentlyServing = false),
        scores = generateScore(withLongScores = true, withExtraScores = true),
        eventStatus = TeamScore.EventStatus.Closed,
    ),
    MyBetsScorecardStories.OUTRIGHT_ENDED to TeamScore(
        eventId = "",
        sportName = "",
        isLive = false,
        description = DESCRIPTION,
        teamOrPlayerHome = TeamScore.TeamInfo(
            imageUrl = "",
            teamName = "OUTRIGHT EVENT NAME DESCRIPTION",
            isCurrentlyServing = false
        ),
        eventStatus = TeamScore.EventStatus.Closed,
        isOutrightEvent = true,
    ),
)

/**
 * Score list for SET_GAMEPARTS_NO_IMAGE_NO_TIMER, its only caller. Unlike the other helpers, this
 * list puts its isTerminal entry first rather than last: period "P" holds 40 to 0, followed by
 * period "1" at 6 to 0 and period "2" at 6 to 3. Each call builds a new list.
 */
private fun getSetScores(): List<TeamScore.Score> {
    return listOf(
        TeamScore.Score(home = "40", away = "0", period = "P", isTerminal = true),
        TeamScore.Score(home = "6", away = "0", period = "1", isTerminal = false),
        TeamScore.Score(home = "6", away = "3", period = "2", isTerminal = false)
    )
}

/**
 * Score list shared by five in-progress samples: GAMEPARTS_IMAGE, GAMEPARTS_IMAGE_LONG_NAME,
 * GAMEPARTS_NO_GAME_PART_NO_TIMER, GAMEPARTS_NO_TIMER and ONLY_TIMER. It holds four non-terminal
 * periods, "1" to "4", followed by one terminal entry with period "T" holding 0 to 2. listOf
 * builds a new list on each call, so those five samples do not share one list instance.
 */
private fun getQuartersScore(): List<TeamScore.Score> {
    return listOf(
        TeamScore.Score(home = "7", away = "11", period = "1", isTerminal = false),
        TeamScore.Score(home = "7", away = "11", period = "2", isTerminal = false),
        TeamScore.Score(home = "10", away = "14", period = "3", isTerminal = false),
        TeamScore.Score(home = "7", away = "14", period = "4", isTerminal = false),
        TeamScore.Score(home = "0", away = "2", period = "T", isTerminal = true),
    )
}

/**
 * Builds a nine-period score list that ends in a terminal entry with an empty period, controlled
 * by three switches. withLongScores widens selected cells: period 4 becomes "2" to "11333" instead
 * of "2" to "3", and period 8 becomes "222222" to "1" instead of "3" to "1". withExtraScores
 * doubles the list, and quartersMode replaces the whole result. GAMEPARTS,
 * GAMEPARTS_LONG_GAME_SCORES and FIXTURE_ENDED_WITH_SCORES pass both long and extra.
 * LOTS_OF_GAMEPARTS_CURRENT_SCORE_NO_TIMER passes extra only, and GAMEPARTS_FINAL_SCORE passes
 * quartersMode.
 */
private fun generateScore(
    withLongScores: Boolean = false,
    withExtraScores: Boolean = false,
    quartersMode: Boolean = false
): List<TeamScore.Score> {
    // The base holds ten entries: periods "1" through "9" with isTerminal false, then one terminal
    // entry whose period is "". Each widened cell is chosen inline, so a false withLongScores
    // gives short values; for example, the terminal entry reads "22/2" to "2" with long scores and
    // "3" to "2" without them. The list must be mutable because withExtraScores appends to it.
    // Since mutableListOf returns an ArrayList, and ArrayList.addAll copies its argument to an
    // array first, adding the list to itself appends exactly the ten current entries. The result
    // has 20 entries, with terminal entries at positions 10 and 20.
    val list: MutableList<TeamScore.Score> = mutableListOf(
        TeamScore.Score(home = "2", away = "1", period = "1", isTerminal = false),
        TeamScore.Score(home = "2", away = if (withLongScores) "11" else "3", period = "2", isTerminal = false),
        TeamScore.Score(home = "1", away = "3", period = "3", isTerminal = false),
        TeamScore.Score(home = "2", away = if (withLongScores) "11333" else "3", period = "4", isTerminal = false),
        TeamScore.Score(home = "2", away = if (withLongScores) "1122" else "3", period = "5", isTerminal = false),
        TeamScore.Score(home = "2", away = if (withLongScores) "111" else "3", period = "6", isTerminal = false),
        TeamScore.Score(home = "2", away = "1", period = "7", isTerminal = false),
        TeamScore.Score(home = if (withLongScores) "222222" else "3", away = "1", period = "8", isTerminal = false),
        TeamScore.Score(home = if (withLongScores) "222" else "3", away = "1", period = "9", isTerminal = false),
        TeamScore.Score(
            home = if (withLongScores) "22/2" else "3",
            away = "2",
            period = "",
            isTerminal = true
        ),
    )

    // Doubles the game parts to get a long list of scores
    if (withExtraScores) list.addAll(list)

    // When quartersMode is true, withLongScores and withExtraScores have no effect on the result,
    // because the list built above is not returned. Only GAMEPARTS_FINAL_SCORE, a Closed event,
    // passes quartersMode.
    return if (quartersMode) {
        // Same shape as getQuartersScore, with periods "1" to "4" and a terminal "T" entry, but
        // with different values: the total here is 17 to 28. The two helpers therefore give
        // different samples.
        listOf(
            TeamScore.Score(home = "7", away = "11", period = "1", isTerminal = false),
            TeamScore.Score(home = "10", away = "14", period = "2", isTerminal = false),
            TeamScore.Score(home = "7", away = "11", period = "3", isTerminal = false),
            TeamScore.Score(home = "7", away = "7", period = "4", isTerminal = false),
            TeamScore.Score(home = "17", away = "28", period = "T", isTerminal = true),
        )
    } else {
        // Without quartersMode, the mutable list itself is returned, typed as List, so the result
        // holds 10 entries, or 20 when withExtraScores is set. For example,
        // generateScore(withExtraScores = true) gives 20 short-score entries for
        // LOTS_OF_GAMEPARTS_CURRENT_SCORE_NO_TIMER, whose period text contains a line break.
        list
    }
}
