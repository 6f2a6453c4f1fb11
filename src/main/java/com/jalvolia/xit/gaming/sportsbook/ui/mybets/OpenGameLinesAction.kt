/*
 * Wraps a dispatch function as a no-argument callback that sends NavigateToGameLines on each call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToGameLines

class OpenGameLinesAction(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(NavigateToGameLines)
}
