/*
 * Wraps a dispatch function as one no-argument callback that sends ClearFilter and then
 * ApplyFilter, in that order, on each call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

class ClearAndApplyFilterAction(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch(MyBetsActions.ClearFilter)
        dispatch(MyBetsActions.ApplyFilter)
    }
}
