/*
 * Builds middleware for any state type that forwards each action first, then launches the link of
 * a DeeplinkAction.
 */
package com.jalvolia.xit.gaming.core.redux.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher

fun <State> createDeeplinkMiddleware(deeplinkDispatcher: DeeplinkDispatcher) =
    createMiddleware<State> { _, next, action ->
        next(action)
        // Launching after next returns means reducers have already seen the action; other actions
        // only pass through.
        when (action) {
            is DeeplinkAction -> deeplinkDispatcher.launch(action.link)
            else -> {}
        }
    }
