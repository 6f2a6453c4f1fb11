/*
 * Function object that reads the scout base URL string straight from the search page state, with
 * no fallback or change.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object NavigationCarouselScoutBaseUrl : (SearchPageState) -> String {
    override fun invoke(state: SearchPageState) = state.scoutBaseUrl
}
