/*
 * Click handler that opens the My Bets filter by dispatching OpenFilter through the given dispatch
 * function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

internal class OpenFilterAction(
    private val dispatch: (Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        dispatch(MyBetsActions.OpenFilter)
    }
}
