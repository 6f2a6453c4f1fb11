/*
 * Exposes the odds loading state from team page state, returning the stored RepositoryState value
 * without any change.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

internal object OddsStateSelector : (TeamPageState) -> RepositoryState {
    override fun invoke(state: TeamPageState): RepositoryState = state.oddsLoadingState
}
