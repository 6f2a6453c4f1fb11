/*
 * Builds the search store's environment from the base StoreEnvironment setup and adds a search
 * task middleware bound to a coroutine scope supplied by the caller. The I/O dispatcher, which
 * defaults to Dispatchers.IO, is passed to the base class.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.middleware.searchTaskMiddleware
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SearchViewEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): StoreEnvironment<CasinoGameSearchState>(
    trackingCoordinator = trackingCoordinator,
    deeplinkDispatcher = deeplinkDispatcher,
    ioDispatcher = ioDispatcher,
) {
    /**
     * The base middleware stays first in the list, and the search middleware is appended after it.
     */
    override val middleware: List<(Store<CasinoGameSearchState>) -> ((Action) -> Unit) -> (Action) -> Unit> =
        super.middleware + searchTaskMiddleware(
            scope = coroutineScope,
        )
}
