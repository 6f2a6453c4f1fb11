/*
 * Builds the display model for one subcategory domain's markets block on the search page from the
 * shared SearchPageState. fromState reads each per-domain map keyed by the domain and falls back
 * when an entry is absent. It hands the domain's markets state to buildSearchMarketItems to
 * produce the subcategory and offer pairs. Implementing HasSortOrder lets sections be ordered by
 * sortOrder alongside other sortable items.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.schrader.HasSortOrder
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.init.PlayerImageProvider
import com.jalvolia.xit.gaming.sportsbook.model.EventOffers
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Subcategory
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSubcategoryDomain
import com.jalvolia.xit.gaming.sportsbook.util.extension.orDefault
import com.jalvolia.xit.gaming.sportsbook.util.extension.orZero

internal data class MarketsSection(
    val domain: SearchSubcategoryDomain,
    override val sortOrder: Int,
    val marketsBySubcategory: List<Pair<Subcategory, EventOffers>>,
    val title: String,
    val repositoryState: RepositoryState,
    val viewMoreClicked: ((SearchSubcategoryDomain) -> Unit)?,
) : HasSortOrder {
    companion object {
        fun fromState(
            state: SearchPageState,
            domain: SearchSubcategoryDomain,
            title: String,
            viewMoreClicked: (SearchSubcategoryDomain) -> Unit,
            playerImageProvider: PlayerImageProvider?,
        ) = MarketsSection(
            domain = domain,
            sortOrder = state.domainSortOrder[domain].orZero(),
            marketsBySubcategory = buildSearchMarketItems(
                state = state,
                marketsState = state.domainMarketStates[domain].orDefault(MarketsState.default()),
                playerImageProvider = playerImageProvider
            ),
            title = title,
            repositoryState = state.domainViewMoreRepositoryState[domain]
                .orDefault(RepositoryState.Success),
            // "View more" is only offered while another page can be fetched
            viewMoreClicked = if (state.nextCursor[domain] == null) null else viewMoreClicked
        )
    }
}
