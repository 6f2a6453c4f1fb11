/*
 * Function object that reads the isMoreBetsEnabled feature flag from the search page state.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object TopTabMoreBetsEnabled : (SearchPageState) -> Boolean {
    override fun invoke(it: SearchPageState) =
        it.featureFlagState.isMoreBetsEnabled
}
