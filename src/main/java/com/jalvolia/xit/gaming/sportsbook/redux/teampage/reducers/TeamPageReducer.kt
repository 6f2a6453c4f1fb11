package com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

/**
 * The page itself: loading the team, the selected tab, pull-to-refresh per tab, and when the app
 * went to the background (read on resume to decide between a full reload and a tab refresh).
 */
fun getTeamPageReducer(): (TeamPageState, Action) -> TeamPageState = { state, action ->
    when (action) {
        is TeamPageAction.LoadPage -> state.copy(pageLoadingState = RepositoryState.Loading)
        // A failed call, or an answer without a team, leaves the page in its error state.
        is TeamPageAction.LoadedPage -> if (action.error != null || action.team == null) {
            state.copy(pageLoadingState = RepositoryState.Error)
        } else {
            state.copy(
                pageLoadingState = RepositoryState.Success,
                team = action.team,
                league = action.league,
                leagueMetadata = action.leagueMetadata,
            )
        }
        is TeamPageAction.SelectTab -> state.copy(selectedTab = action.tab)
        is TeamPageAction.RefreshTab -> state.copy(isRefreshing = state.isRefreshing + (action.tab to true))
        is TeamPageAction.OnPaused -> state.copy(timeBackgrounded = System.currentTimeMillis())
        else -> state
    }
}
