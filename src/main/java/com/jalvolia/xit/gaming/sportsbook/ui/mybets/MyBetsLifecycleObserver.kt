/*
 * Listens to lifecycle events and dispatches MyBetsActions.Initialize in response to ON_CREATE
 * alone.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets.MyBetsActions

class MyBetsLifecycleObserver(private val dispatch: (Action) -> Unit): LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START, ON_RESUME and every later event are ignored, so returning to the foreground
        // does not initialise again.
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatch(MyBetsActions.Initialize)
        }
    }
}
