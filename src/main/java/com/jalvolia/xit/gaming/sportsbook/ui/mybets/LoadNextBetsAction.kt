/*
 * Wraps a dispatch function as a no-argument callback that sends MyBetsActions.LoadNext on each
 * call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

class LoadNextBetsAction(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(MyBetsActions.LoadNext)
}
