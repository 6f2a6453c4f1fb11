/*
 * Zero-argument click handler that, on each invoke, passes the subcategory domain bound at
 * construction to the view-more callback, so the call site needs no lambda capturing the domain.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain

internal class SearchResultsViewMoreFirstClick(
    private val onViewMoreClicked: (SearchSubcategoryDomain) -> Unit,
    private val domain: SearchSubcategoryDomain
) : () -> Unit {
    override fun invoke() {
        onViewMoreClicked(domain)
    }
}
