/*
 * A lifecycle observer that forwards resume and pause events through dispatch as
 * TeamPageAction.OnResumed and OnPaused.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.teampage.TeamPageAction

internal class TeamPageLifecycleObserver(
    private val dispatch: (Action) -> Unit,
) : LifecycleEventObserver {
    /**
     * All other events, such as ON_CREATE, ON_START, ON_STOP or ON_DESTROY, are ignored and
     * dispatch nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            dispatch(TeamPageAction.OnResumed)
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            dispatch(TeamPageAction.OnPaused)
        }
    }
}
