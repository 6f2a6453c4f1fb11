/*
 * Holds the dependencies shared by all My Bets environments and builds a new MyBetsEnvironment
 * from them for each coroutine scope it is given.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import kotlinx.coroutines.CoroutineScope

class MyBetsEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val authProvider: AuthProvider,
    private val betsService: IBetsService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val currencyFormatProvider: CurrencyFormatProvider
) {
    // Method to create an instance of MyBetsEnvironment with different scope
    fun createMyBetsEnvironment(coroutineScope: CoroutineScope): MyBetsEnvironment {
        // tickService and ioDispatcher are omitted, so each environment gets a new TickService and
        // Dispatchers.IO from the constructor defaults. Only the scope differs between calls.
        return MyBetsEnvironment(
            trackingCoordinator = trackingCoordinator,
            deeplinkDispatcher = deeplinkDispatcher,
            authProvider = authProvider,
            betsService = betsService,
            leagueMetadataRepository = leagueMetadataRepository,
            coroutineScope = coroutineScope,
            currencyFormatProvider = currencyFormatProvider
        )
    }
}
