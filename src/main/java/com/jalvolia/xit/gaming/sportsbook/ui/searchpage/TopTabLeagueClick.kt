/*
 * Turns a league-click parameter object into a NavigateToLeaguePage action and sends it through
 * the injected dispatch function, so the UI only reports the click.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToLeaguePage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

internal class TopTabLeagueClick(
    private val dispatch: (Action) -> Unit
) : (UserActionParams.OnLeagueClickedParams) -> Unit {
    override fun invoke(params: UserActionParams.OnLeagueClickedParams) {
        // Sport id and league id are passed in that order as separate arguments, followed by the
        // full params object.
        dispatch(
            NavigateToLeaguePage(
                params.sportId,
                params.leagueId,
                params
            )
        )
    }
}
