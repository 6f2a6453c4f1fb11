/*
 * Turns a left-side-label click parameter object into a NavigateToPlayerPage action carrying
 * dkPlayerId and the full params, then sends it through the injected dispatch function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToPlayerPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

internal class TopTabPlayerClick(
    private val dispatch: (Action) -> Unit
) : (UserActionParams.OnLeftSideLabelClickedParams) -> Unit {
    override fun invoke(params: UserActionParams.OnLeftSideLabelClickedParams) {
        dispatch(
            NavigateToPlayerPage(
                params.dkPlayerId,
                params
            )
        )
    }
}
