/*
 * Turns an event id into a NavigateToEventPage action and dispatches it, passing the id twice,
 * false for both flags and an empty string.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.NavigateToEventPage
import com.jalvolia.xit.gaming.sportsbook.redux.common.action.UserActionParams

class EventClickAction(private val dispatch: (Action) -> Unit) : (String) -> Unit {
    override fun invoke(eventId: String) {
        dispatch(NavigateToEventPage(eventId, false, UserActionParams.OnEventClickedParams(eventId, "", false)))
    }
}
