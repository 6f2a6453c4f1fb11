/*
 * Reads whether the more-bets feature flag is on from the search page state, as a function object.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

private object SportEntityMarketContentIsMoreBetsEnabled : (SearchPageState) -> Boolean {
  override fun invoke(state: SearchPageState): Boolean {
    return state.featureFlagState.isMoreBetsEnabled
  }
}
