/*
 * Selects the trending search strings from the search page state; internal, so other files in the
 * module can use it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object TrendingSearchesSelector : (SearchPageState) -> List<String> {
    override fun invoke(state: SearchPageState): List<String> = state.trendingSearches
}
