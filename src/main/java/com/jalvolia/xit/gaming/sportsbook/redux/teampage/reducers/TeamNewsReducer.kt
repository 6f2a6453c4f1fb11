/*
 * Reduces the news tab's load actions: a load marks the tab as loading, and a result stores the
 * news, players and source and ends the tab's pull-to-refresh.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.teampage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageTab

/**
 * The news tab: the players' news items, the players they name, and the news source.
 */
fun getTeamNewsReducer(): (TeamPageState, Action) -> TeamPageState = { state, action ->
    when (action) {
        is TeamPageAction.LoadNews -> state.copy(newsLoadingState = RepositoryState.Loading)
        is TeamPageAction.LoadedNews -> state.copy(
            newsLoadingState = when {
                // An error wins over content, yet the result's news, players and source are still
                // stored. With no error, zero news items give Empty.
                action.error != null -> RepositoryState.Error
                action.news.isEmpty() -> RepositoryState.Empty
                else -> RepositoryState.Success
            },
            news = action.news,
            playersById = action.playersById,
            newsSource = action.source,
            isRefreshing = state.isRefreshing + (TeamPageTab.News to false),
        )
        else -> state
    }
}
