/*
 * Gives a store its middleware chain, tracking first and then deeplink handling, and an IO
 * dispatcher that callers or subclasses can replace, for example in tests.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.redux.middleware.createDeeplinkMiddleware
import com.jalvolia.xit.gaming.core.redux.middleware.createTrackingMiddleware
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class StoreEnvironment<State>(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    val io: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Open so subclasses can replace or extend the list. It is built once at construction, because
     * the coordinator and dispatcher are not kept as properties.
     */
    open val middleware: List<(Store<State>) -> ((Action) -> Unit) -> (Action) -> Unit> = listOf(
        createTrackingMiddleware(trackingCoordinator),
        createDeeplinkMiddleware(deeplinkDispatcher),
    )
}
