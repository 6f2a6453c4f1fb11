/*
 * Reads the more-bets feature flag from the search page state as a reusable selector function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

private object IsMoreBetsEnabledSelector : (SearchPageState) -> Boolean {
    override fun invoke(state: SearchPageState): Boolean = state.featureFlagState.isMoreBetsEnabled
}
