/*
 * Reduces roster load actions: a load marks the roster as loading, and a result turns both player
 * lists into cards with the shared helper and ends the roster tab's pull-to-refresh. The result
 * overwrites featuredPlayers, the same field the odds reducer sets.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab

/**
 * The roster tab: the team's featured players and the rest, as player cards.
 */
fun createTeamRosterReducer(
    playerImageProvider: PlayerImageProvider,
): (TeamPageState, Action) -> TeamPageState = { state, action ->
    when (action) {
        is TeamPageAction.LoadRoster -> state.copy(rosterLoadingState = RepositoryState.Loading)
        is TeamPageAction.LoadedRoster -> state.copy(
            rosterLoadingState = when {
                // An error wins. Empty needs both lists to be empty, so a single featured player
                // with no other players is enough for Success.
                action.error != null -> RepositoryState.Error
                action.featuredPlayers.isEmpty() && action.players.isEmpty() -> RepositoryState.Empty
                else -> RepositoryState.Success
            },
            featuredPlayers = action.featuredPlayers.toPlayerCards(state, playerImageProvider),
            players = action.players.toPlayerCards(state, playerImageProvider),
            isRefreshing = state.isRefreshing + (TeamPageTab.Roster to false),
        )
        else -> state
    }
}
