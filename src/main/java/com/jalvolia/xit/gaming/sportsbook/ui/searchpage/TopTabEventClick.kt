/*
 * Turns an event-click parameter object into a NavigateToEventPage action and sends it through the
 * injected dispatch function, so the UI only reports the click.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.searchpage

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToEventPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

internal class TopTabEventClick(
    private val dispatch: (Action) -> Unit
) : (UserActionParams.OnEventClickedParams) -> Unit {
    override fun invoke(params: UserActionParams.OnEventClickedParams) {
        // The event id and quickSGPSelected flag go in as separate arguments, and the whole params
        // object is passed along as well.
        dispatch(
            NavigateToEventPage(
                params.eventId,
                params.quickSGPSelected,
                params
            )
        )
    }
}
