/*
 * Builds middleware for any state type that forwards each action, then reports the event of any
 * TrackableAction.
 */
package com.jalvolia.xit.gaming.core.redux.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction

fun <State> createTrackingMiddleware(trackingCoordinator: TrackingCoordinator): (Store<State>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware<State> { _, next, action ->

        next(action)

        // Tracking runs after next returns, so the event follows the state change; non-trackable
        // actions only pass through.
        when (action) {
            is TrackableAction -> trackingCoordinator.trackEvent(action.event)
        }
    }
