/*
 * Returns the league from team page state; the result is null whenever the state holds no league.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.networking.api.contract.scout.League
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

private object LeagueSelector : (TeamPageState) -> League? {
    override fun invoke(state: TeamPageState): League? = state.league
}
