/*
 * Store environment for the global header that adds the header-tap middleware after whatever
 * middleware the base environment supplies.
 */
package com.jalvolia.onedk.middleware

import com.jalvolia.onedk.GlobalHeaderCallbacks
import com.jalvolia.onedk.GlobalHeaderState
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class GlobalHeaderEnvironment(
    private val trackingCoordinator: TrackingCoordinator,
    private val coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val callbacks: GlobalHeaderCallbacks,
) : StoreEnvironment<GlobalHeaderState>(
        trackingCoordinator = trackingCoordinator,
        ioDispatcher = ioDispatcher,
    ) {
    /**
     * A getter rather than a stored list, so each read calls createGlobalHeaderMiddleware again
     * and returns a new list, with the header middleware placed after super.middleware.
     */
    override val middleware: List<(Store<GlobalHeaderState>) -> ((Action) -> Unit) -> (Action) -> Unit>
        get() = super.middleware + createGlobalHeaderMiddleware(coroutineScope, trackingCoordinator, callbacks)
}
