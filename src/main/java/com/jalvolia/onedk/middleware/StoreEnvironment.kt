/*
 * Base store environment: exposes the IO dispatcher as io and an overridable middleware list.
 */
package com.jalvolia.onedk.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal open class StoreEnvironment<State>(
    trackingCoordinator: TrackingCoordinator,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    val io: CoroutineDispatcher = ioDispatcher
    /**
     * Empty by default; subclasses append to super.middleware, as GlobalHeaderEnvironment does.
     */
    open val middleware: List<(Store<State>) -> ((Action) -> Unit) -> (Action) -> Unit> = emptyList()
}
