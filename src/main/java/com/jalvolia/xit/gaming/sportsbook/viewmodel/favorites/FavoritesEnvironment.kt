/*
 * Sets up the dependencies for the favorites Redux store. The base environment receives tracking,
 * deeplink routing and the IO dispatcher. This class keeps the network services, the favorites
 * provider and a coroutine scope, and adds favorites-specific middleware to the base middleware
 * list. The provider is shared between that middleware and the quick favorites check.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.FanaticService
import com.jalvolia.xit.gaming.sportsbook.networking.api.service.ScoutService
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.jalvolia.xit.gaming.sportsbook.util.extension.isNotNullOrEmpty
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FavoritesEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    private val scoutService: ScoutService,
    private val fanaticService: FanaticService,
    private val favoritesProvider: FavoritesProvider,
    private val coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : StoreEnvironment<FavoritesState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {

    /**
     * The safe call hands null to the emptiness check when the provider has no cached response
     * yet.
     */
    fun hasFavorites(): Boolean = favoritesProvider.userFavoritesResponse?.favorites.isNotNullOrEmpty()

    /**
     * The getter calls both factory functions again on every read. It keeps the base entries
     * first, then the favorites middleware, then the tracking middleware.
     */
    override val middleware: List<(Store<FavoritesState>) -> ((Action) -> Unit) -> (Action) -> Unit>
        get() = super.middleware +
            createFavoritesMiddleware(scoutService, fanaticService, favoritesProvider, coroutineScope) +
            createFavoritesTrackingMiddleware()
}
