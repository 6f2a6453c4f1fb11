/*
 * When invoked, asks the search page for more entries of a league's section, sending both tab ids,
 * the league id as event group, the cursor and a set of market ids.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.Market
import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.markets.MarketsState
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchSecondaryTab

private class SportEntityMarketSectionViewMore3(
  private val dispatch: (Action) -> Unit,
  private val tab: SearchSecondaryTab,
  private val leagueId: String,
  private val nextCursor: String,
  private val marketState: MarketsState
) : () -> Unit {
  /**
   * The set is rebuilt on each call: market x keeping its selections and market y not keeping them
   * yield {y}.
   */
  override fun invoke() =
    dispatch(
      SearchPageAction.SportSectionViewMore(
        primaryTabId = tab.primaryTabId,
        secondaryTabId = SearchSecondaryTab.getSecondaryTabId(tab),
        eventGroupId = leagueId,
        cursor = nextCursor,
        // ids of the markets that do not keep their selections
        existingEntities =
          marketState.markets.filterNot(Market::maintainSelections).map(Market::id).toSet()
      )
    )
}
