/*
 * Reloads the currently selected event when a Refresh action carries a RepositoryRefresh. Other
 * refresh kinds and all other actions only pass through to next.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.eventpage

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.util.RefreshAction
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageAsyncActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageState

fun createEventPageRefreshMiddleware(): (Store<EventPageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        // Taken after next(action), so selectedEventId is the value after the reducer has
        // processed this action.
        val state = store.state
        when (action) {
            is EventPageActions.Refresh ->
                if (action.refreshAction is RefreshAction.RepositoryRefresh) {
                    store.dispatch(EventPageAsyncActions.LoadEvent(state.selectedEventId))
                }
        }
    }
