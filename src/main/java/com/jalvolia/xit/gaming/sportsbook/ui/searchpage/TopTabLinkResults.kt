/*
 * Function object that returns the search page state's link results as they are, null included.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.LinkResults
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

internal object TopTabLinkResults : (SearchPageState) -> LinkResults? {
    override fun invoke(it: SearchPageState) =
        it.linkResults
}
