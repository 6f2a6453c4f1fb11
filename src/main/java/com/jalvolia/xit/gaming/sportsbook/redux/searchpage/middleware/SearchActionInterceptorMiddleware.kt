/*
 * Middleware that redirects a tab load to an entity load. When the state remembers a non-empty
 * secondary tab for the requested primary tab, a LoadEntity for that pair goes downstream in place
 * of the LoadTab. Every other action passes through unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.SearchPageAction
import com.jalvolia.xit.gaming.sportsbook.redux.searchpage.state.SearchPageState

fun createSearchActionInterceptorMiddleware(): (Store<SearchPageState>) -> ((Action) -> Unit) -> (Action) -> Unit {
    return createMiddleware { store, next, action ->
        if (action is SearchPageAction.LoadTab) {
            // A remembered secondary tab for this primary tab turns the load into an entity load
            val secondaryTabId = store.state.selectedSecondaryTab[action.primaryTabId]
            if (!secondaryTabId.isNullOrEmpty()) {
                val loadAction = SearchPageAction.LoadEntity(action.primaryTabId, secondaryTabId)
                next(loadAction)
                // Returning the substitute makes the middleware's result match what was forwarded
                // rather than the original LoadTab.
                return@createMiddleware loadAction
            } else {
                next(action)
            }
        } else {
            next(action)
        }
        action
    }
}
