/*
 * Holds sample data for a player bet row: an enum names each sample case and a map ties each case
 * to a ready-built MarketListItemState. Each state sets a market id, a player name, a line and two
 * team entries, and varies only the player name, which team carries future = true, and the view
 * state of the over and under outcomes. Outcomes not set explicitly fall back to the OutcomeState
 * defaults. A consumer looks up a constant in the map to get its state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.list.stories

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.MarketListItemState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.OutcomeViewState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.PlayerInfoState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.marketlistitem.TeamInfoState

/**
 * Each of the ten constants has exactly one entry in playerBetRowItemStories, so a lookup by any
 * constant finds a state.
 */
internal enum class PlayerBetRowItemStories {
    /**
     * Its entry uses the lowercase name "lebron james" with default outcomes and future set on the
     * first team.
     */
    IMAGE_PLACEHOLDER,
    /**
     * Its entry sets future = true on the first team only.
     */
    FIRST_TEAM_PLAYER,
    /**
     * Its entry sets future = true on the second team only.
     */
    SECOND_TEAM_PLAYER,
    /**
     * Only the over outcome is set to OutcomeViewState.Selected; the under outcome keeps its
     * default.
     */
    OVER_SELECTED,
    /**
     * Only the under outcome is set to OutcomeViewState.Selected, with future on the second team.
     */
    UNDER_SELECTED,
    /**
     * Only the over outcome is Locked; the under outcome keeps its default, so one side differs
     * from the other.
     */
    LOCKED,
    /**
     * Both over and under outcomes are set to OutcomeViewState.Locked.
     */
    LOCKED_BOTH,
    /**
     * Only the over outcome is Disabled; the under outcome keeps its default.
     */
    DISABLED,
    /**
     * Both over and under outcomes are set to OutcomeViewState.Disabled.
     */
    DISABLED_BOTH,
    /**
     * Its entry holds a name made of nine repeated words plus "LONG NAME", far longer than the
     * others.
     */
    LONG_PLAYER_NAME
}

/**
 * Entries are listed in a different order from the enum, and mapOf keeps insertion order, so
 * iterating this map yields LONG_PLAYER_NAME first and DISABLED_BOTH last. Market ids run from "0"
 * to "9" without repeats, and every entry sets future = true on exactly one of its two teams.
 * teamImageUrl is given short codes such as "GSW" rather than full URLs.
 */
internal val playerBetRowItemStories: Map<PlayerBetRowItemStories, MarketListItemState> = mapOf(
    PlayerBetRowItemStories.LONG_PLAYER_NAME to MarketListItemState(
        marketId = "0",
        playerInfoState = PlayerInfoState(name = "VERY VERY VERY VERY VERY VERY VERY VERY VERY LONG NAME"),
        line = "31.5",
        overOutcomeState = OutcomeState(),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "GSW", future = true),
        secondTeam = TeamInfoState(teamImageUrl = "NYK")
    ),
    PlayerBetRowItemStories.IMAGE_PLACEHOLDER to MarketListItemState(
        marketId = "1",
        playerInfoState = PlayerInfoState(name = "lebron james"),
        line = "34.5",
        overOutcomeState = OutcomeState(),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "LAL", future = true),
        secondTeam = TeamInfoState(teamImageUrl = "MEM")
    ),
    PlayerBetRowItemStories.SECOND_TEAM_PLAYER to MarketListItemState(
        marketId = "2",
        playerInfoState = PlayerInfoState(name = "Kevin Durant"),
        line = "30.5",
        overOutcomeState = OutcomeState(),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "MIA"),
        secondTeam = TeamInfoState(teamImageUrl = "PHX", future = true)
    ),
    PlayerBetRowItemStories.FIRST_TEAM_PLAYER to MarketListItemState(
        marketId = "3",
        playerInfoState = PlayerInfoState(name = "Stephen Curry"),
        line = "27.5",
        overOutcomeState = OutcomeState(),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "GSW", future = true),
        secondTeam = TeamInfoState(teamImageUrl = "NYK")
    ),
    PlayerBetRowItemStories.OVER_SELECTED to MarketListItemState(
        marketId = "4",
        playerInfoState = PlayerInfoState(name = "Giannis Antetokounmpo"),
        line = "31.5",
        overOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Selected),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "GSW", future = true),
        secondTeam = TeamInfoState(teamImageUrl = "NYK")
    ),
    PlayerBetRowItemStories.UNDER_SELECTED to MarketListItemState(
        marketId = "5",
        playerInfoState = PlayerInfoState(name = "Bradley Beal"),
        line = "31.5",
        overOutcomeState = OutcomeState(),
        underOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Selected),
        firstTeam = TeamInfoState(teamImageUrl = "GSW"),
        secondTeam = TeamInfoState(teamImageUrl = "NYK", future = true)
    ),
    PlayerBetRowItemStories.LOCKED to MarketListItemState(
        marketId = "6",
        playerInfoState = PlayerInfoState(name = "Bradley Beal"),
        line = "31.5",
        overOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Locked),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "GSW"),
        secondTeam = TeamInfoState(teamImageUrl = "NYK", future = true)
    ),
    PlayerBetRowItemStories.LOCKED_BOTH to MarketListItemState(
        marketId = "7",
        playerInfoState = PlayerInfoState(name = "Bradley Beal"),
        line = "31.5",
        overOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Locked),
        underOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Locked),
        firstTeam = TeamInfoState(teamImageUrl = "GSW"),
        secondTeam = TeamInfoState(teamImageUrl = "NYK", future = true)
    ),
    PlayerBetRowItemStories.DISABLED to MarketListItemState(
        marketId = "8",
        playerInfoState = PlayerInfoState(name = "Bradley Beal"),
        line = "31.5",
        overOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Disabled),
        underOutcomeState = OutcomeState(),
        firstTeam = TeamInfoState(teamImageUrl = "GSW"),
        secondTeam = TeamInfoState(teamImageUrl = "NYK", future = true)
    ),
    PlayerBetRowItemStories.DISABLED_BOTH to MarketListItemState(
        marketId = "9",
        playerInfoState = PlayerInfoState(name = "Bradley Beal"),
        line = "31.5",
        overOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Disabled),
        underOutcomeState = OutcomeState(outcomeViewState = OutcomeViewState.Disabled),
        firstTeam = TeamInfoState(teamImageUrl = "GSW"),
        secondTeam = TeamInfoState(teamImageUrl = "NYK", future = true)
    )
)
