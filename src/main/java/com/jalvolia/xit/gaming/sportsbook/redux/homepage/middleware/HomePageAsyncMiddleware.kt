/*
 * Builds middleware that, on LoadPage, starts a coroutine in the given scope; after a delay, that
 * coroutine dispatches LoadedPage with Success back to the store. The action is handed to next
 * before the coroutine is launched, so the load never holds up normal dispatch.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.homepage.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.core.repository.RepositoryState
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.HomePageState
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.actions.HomePageAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun createHomePageAsyncMiddleware(scope: CoroutineScope): (Store<HomePageState>) -> ((Action) -> Unit) -> (Action) -> Unit =
    createMiddleware { store, next, action ->
        next(action)
        // LoadPage is an object, so this equality check matches that single instance.
        if (action == HomePageAction.LoadPage) {
            // The caller owns the scope, and if it is cancelled the pending LoadedPage is never
            // dispatched.
            scope.launch {
                loadPage(store)
            }
        }
        action
    }

// Waits two seconds, then reports the page as loaded.
private suspend fun loadPage(store: Store<HomePageState>) {
    delay(2000)
    store.dispatch(HomePageAction.LoadedPage(RepositoryState.Success))
}
