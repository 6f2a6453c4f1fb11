/*
 * Holds the long-lived lobby dependencies and builds a new CasinoLobbyEnvironment for each
 * coroutine scope it is given. Each environment's lobby middleware is therefore created with that
 * caller's scope.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.lobby

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider
import com.jalvolia.xit.gaming.casino.repository.DynamicCategoriesRepository
import com.jalvolia.xit.gaming.casino.repository.casinoconfig.CasinoConfigRepository
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher

import kotlinx.coroutines.CoroutineScope

class CasinoLobbyEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val mailToDispatcher: MailToDispatcher,
    private val casinoLobbyProvider: CasinoLobbyProvider,
    private val casinoConfigRepository: CasinoConfigRepository,
    private val dynamicCategoriesRepository: DynamicCategoriesRepository
) {

    /**
     * Arguments are positional and follow the environment's constructor order, where
     * dynamicCategoriesRepository comes before casinoConfigRepository, unlike this class's order.
     * ioDispatcher is left at its Dispatchers.IO default.
     */
    fun createCasinoLobbyEnvironment(coroutineScope: CoroutineScope): CasinoLobbyEnvironment {
        return CasinoLobbyEnvironment(
            trackingCoordinator,
            coroutineScope,
            deeplinkDispatcher,
            mailToDispatcher,
            casinoLobbyProvider,
            dynamicCategoriesRepository,
            casinoConfigRepository
        )
    }
}
