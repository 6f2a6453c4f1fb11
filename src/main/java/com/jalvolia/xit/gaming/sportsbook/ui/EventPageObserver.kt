/*
 * Turns lifecycle callbacks into event page actions and passes them to the supplied dispatch
 * function.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage.EventPageActions

internal class EventPageObserver(
    private val dispatch: (Action) -> Unit
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume and pause are forwarded; for create, start, stop, destroy or any other
        // event, dispatch is never called.
        if (event == Lifecycle.Event.ON_RESUME) {
            dispatch(EventPageActions.OnResumed)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            dispatch(EventPageActions.OnPaused)
        }
    }
}
