/*
 * Returns the featured player card list held in team page state unchanged, with no filtering or
 * sorting.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.xit.gaming.sportsbook.model.players.PlayerCardModel
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageState

private object FeaturedPlayersSelector : (TeamPageState) -> List<PlayerCardModel> {
    override fun invoke(state: TeamPageState): List<PlayerCardModel> = state.featuredPlayers
}
