/*
 * Zero-argument click handler that, on each invoke, passes the subcategory domain bound at
 * construction to the view-more callback, the same behavior as SearchResultsViewMoreFirstClick.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain

internal class SearchResultsViewMoreSecondClick(
    private val onViewMoreClicked: (SearchSubcategoryDomain) -> Unit,
    private val domain: SearchSubcategoryDomain
) : () -> Unit {
    override fun invoke() {
        onViewMoreClicked(domain)
    }
}
