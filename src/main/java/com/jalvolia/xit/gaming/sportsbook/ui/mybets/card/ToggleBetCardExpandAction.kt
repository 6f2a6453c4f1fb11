/*
 * When invoked, sends MyBetsActions.ToggleBetCardExpandState through dispatch. It uses the betId
 * of the state captured at construction, so the toggle targets that bet even if newer state
 * exists.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets.card

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.bet.BetState

class ToggleBetCardExpandAction (
    private val dispatch: (Action) -> Unit,
    private val state: BetState
) : () -> Unit {
    override fun invoke() {
        dispatch(MyBetsActions.ToggleBetCardExpandState(state.betId))
    }
}
