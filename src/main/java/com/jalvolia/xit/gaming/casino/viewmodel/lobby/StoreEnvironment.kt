/*
 * Gathers a store's outside dependencies: a coroutine dispatcher for I/O work, which is
 * Dispatchers.IO unless another is passed, and middleware built from the tracking and deeplink
 * handlers.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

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
  ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  val io = ioDispatcher
  /**
   * Open so subclasses can extend or replace the list; the tracking middleware is placed ahead of
   * the deeplink middleware.
   */
  open val middleware =
    listOf(createTrackingMiddleware<State>(trackingCoordinator), createDeeplinkMiddleware(deeplinkDispatcher))
}
