/*
 * Bundles what the casino lobby store needs: a fixed list of three middleware, built once at
 * construction from the lobby provider, the two repositories, the coroutine scope and the deeplink
 * and mail-to dispatchers. The same repository instances given to the lobby middleware are also
 * exposed as properties.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.redux.casinolobby.middleware.createCasinoLobbyMiddleware
import com.jalvolia.xit.gaming.casino.redux.casinolobby.state.CasinoLobbyState
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository
import com.jalvolia.xit.gaming.core.redux.middleware.createDeeplinkMiddleware
import com.jalvolia.xit.gaming.core.redux.middleware.createMailToMiddleware
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CasinoLobbyEnvironment constructor(
    trackingCoordinator: TrackingCoordinator,
    coroutineScope: CoroutineScope,
    deeplinkDispatcher: DeeplinkDispatcher,
    mailToDispatcher: MailToDispatcher,
    casinoLobbyProvider: CasinoLobbyProvider,
    dynamicCategoriesRepository: DynamicCategoriesRepository,
    casinoConfigRepository: CasinoConfigRepository,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Each entry takes the store, then the next dispatcher, then the action, which is the redux
     * middleware shape. The list keeps the lobby middleware ahead of the deeplink and mail-to
     * ones.
     */
    val middleware: List<(Store<CasinoLobbyState>) -> ((Action) -> Unit) -> (Action) -> Unit> = listOf(
        createCasinoLobbyMiddleware(casinoLobbyProvider, casinoConfigRepository, dynamicCategoriesRepository, coroutineScope),
        createDeeplinkMiddleware(deeplinkDispatcher),
        createMailToMiddleware(mailToDispatcher)
    )

    /**
     * Re-exposes the constructor argument, so callers reach the same instance the lobby middleware
     * was built with.
     */
    val dynamicCategoriesRepository: DynamicCategoriesRepository
            = dynamicCategoriesRepository

    val casinoConfigRepository: CasinoConfigRepository
            = casinoConfigRepository
}
