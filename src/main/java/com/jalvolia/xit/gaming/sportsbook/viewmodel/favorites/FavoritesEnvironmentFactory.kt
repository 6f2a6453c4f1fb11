/*
 * Holds the long-lived services and the favorites provider, and builds a FavoritesEnvironment
 * around them. Every environment it creates reuses the same service and provider instances. Only
 * the coroutine scope and the dispatcher are supplied per call.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FavoritesEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val scoutService: ScoutService,
    private val fanaticService: FanaticService,
    private val favoritesProvider: FavoritesProvider
) {

    /**
     * Each call returns a new environment bound to the given scope. Callers may override the IO
     * dispatcher default.
     */
    fun createFavoritesEnvironment(
        coroutineScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = FavoritesEnvironment(
        trackingCoordinator,
        deeplinkDispatcher,
        scoutService,
        fanaticService,
        favoritesProvider,
        coroutineScope,
        ioDispatcher
    )
}
