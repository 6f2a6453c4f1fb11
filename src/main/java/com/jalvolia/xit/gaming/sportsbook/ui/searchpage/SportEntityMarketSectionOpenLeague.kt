/*
 * Holds a league's name, league id and sport id, and on each no-argument call dispatches a search
 * page action to open that league's link.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction

private class SportEntityMarketSectionOpenLeague(
  private val dispatch: (Action) -> Unit,
  private val leagueName: String,
  private val leagueId: String,
  private val sportId: String
) : () -> Unit {
  /**
   * A new action is built on every call, always with the same field values.
   */
  override fun invoke() =
    dispatch(
      SearchPageAction.OpenLeagueLink(
        leagueName = leagueName,
        leagueId = leagueId,
        sportId = sportId
      )
    )
}
