/*
 * Supplies the promotions store with tracking, deeplink dispatching and a coroutine dispatcher,
 * all passed unchanged to StoreEnvironment. The dispatcher defaults to Dispatchers.IO.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.promotions

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PromotionsEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreEnvironment<PromotionsState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher)
