/*
 * Sends MyBetsActions.Refresh on each call, the same action that RefreshBetsAction sends.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

class RetryRefreshBetsAction(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(MyBetsActions.Refresh)
}
