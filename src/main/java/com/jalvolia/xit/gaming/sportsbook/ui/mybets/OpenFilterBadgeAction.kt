/*
 * Click handler for the filter badge that dispatches the same OpenFilter action as
 * OpenFilterAction does.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

internal class OpenFilterBadgeAction(
    private val dispatch: (Action) -> Unit
) : () -> Unit {

    override fun invoke() {
        dispatch(MyBetsActions.OpenFilter)
    }
}
