/*
 * Turns a player card click into a NavigateToPlayer action and sends it through dispatch. The
 * action carries the clicked player's id and name, plus the title fixed at construction, so each
 * instance sends the same title on every click.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction

internal class PlayerCardClickHandler(
    private val dispatch: (Action) -> Unit,
    private val title: String,
) : (UserActionParams.OnPlayerCardClickedParams) -> Unit {
    override fun invoke(params: UserActionParams.OnPlayerCardClickedParams) {
        dispatch(TeamPageAction.NavigateToPlayer(params.playerId, params.playerName, title))
    }
}
