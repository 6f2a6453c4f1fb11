/*
 * Supplies the live in-game environment with the IO dispatcher for background work and a
 * middleware list built from the given tracking coordinator and deeplink dispatcher.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.liveingame

import com.jalvolia.redux.Chain
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.redux.middleware.DeeplinkMiddleware
import com.jalvolia.xit.gaming.core.redux.middleware.TrackingMiddleware
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class LiveInGameEnvironmentImpl(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher
) :
    LiveInGameEnvironment {
    override val io: CoroutineDispatcher = Dispatchers.IO

    /**
     * Built once at construction, so both middlewares keep the coordinator and dispatcher passed
     * in.
     */
    override val middleware: List<(Chain<Any>) -> Any> = listOf(
        TrackingMiddleware(trackingCoordinator),
        DeeplinkMiddleware(deeplinkDispatcher),
    )
}
