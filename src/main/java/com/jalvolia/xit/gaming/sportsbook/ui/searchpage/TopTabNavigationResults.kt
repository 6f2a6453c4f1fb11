/*
 * Function object that returns the search page state's navigation results unchanged, which may be
 * null.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.NavigationResults
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object TopTabNavigationResults : (SearchPageState) -> NavigationResults? {
    override fun invoke(it: SearchPageState) =
        it.navigationResults
}
