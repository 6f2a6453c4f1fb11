/*
 * A selector that returns a TeamPageState's pageLoadingState, a RepositoryState, without changing
 * it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

internal object TeamPageLoadingStateSelector : (TeamPageState) -> RepositoryState {
    override fun invoke(it: TeamPageState) = it.pageLoadingState
}
