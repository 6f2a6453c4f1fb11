/*
 * Builds NavigationState middleware that forwards each action, then routes Navigate through the
 * stored controller or deep links through the dispatcher.
 */
package com.jalvolia.xit.gaming.core.redux.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.core.redux.action.NavigationActions
import com.jalvolia.xit.gaming.core.redux.state.NavigationState
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher

fun createNavigationMiddleware(deeplinkDispatcher: DeeplinkDispatcher) = createMiddleware<NavigationState> { store, next, action ->
    next(action)
    // The state is read after next runs, so it includes that action's update; when navController
    // is null, Navigate is dropped.
    when (action) {
        is NavigationActions.Navigate -> store.state.navController?.navigate(action.link) ?: Unit
        is NavigationActions.NavigateToDeepLink -> deeplinkDispatcher.launch(action.link)
        else -> { /* Intentionally Blank */ }
    }
}
