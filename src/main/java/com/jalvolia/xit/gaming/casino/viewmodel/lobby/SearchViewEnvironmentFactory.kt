/*
 * Holds the tracking and deeplink dependencies and creates a new SearchViewEnvironment on each
 * call, so each caller supplies its own coroutine scope for search tasks.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SearchViewEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
) {

    /**
     * The dispatcher can be overridden per call; otherwise Dispatchers.IO is used.
     */
    fun createSearchViewEnvironment(
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): SearchViewEnvironment {
        return SearchViewEnvironment(
            trackingCoordinator = trackingCoordinator,
            deeplinkDispatcher = deeplinkDispatcher,
            coroutineScope = coroutineScope,
            ioDispatcher = ioDispatcher,
        )
    }
}
