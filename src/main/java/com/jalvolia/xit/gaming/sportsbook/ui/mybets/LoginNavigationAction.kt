/*
 * Wraps a dispatch function as a no-argument callback that sends NavigateToLoginPage on each call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToLoginPage

class LoginNavigationAction(private val dispatch: (Action) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(NavigateToLoginPage)
}
