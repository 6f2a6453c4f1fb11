/*
 * Gives the My Bets Redux store its middleware chain by extending StoreEnvironment with the bets,
 * auth, league metadata and tick dependencies. The tracking, deeplink and IO dispatcher arguments
 * go straight to the base class. The rest are kept to build the My Bets middleware.
 * currencyFormatProvider is exposed for the reducer instead, and tickService falls back to a new
 * TickService.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.mybets

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.init.AuthProvider
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.networking.websocket.IBetsService
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.ITickService
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.TickService
import com.jalvolia.xit.gaming.sportsbook.redux.mybets.createMyBetsMiddleware
import com.jalvolia.xit.gaming.sportsbook.repository.LeagueMetadataRepository
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MyBetsEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    private val authProvider: AuthProvider,
    private val betsService: IBetsService,
    private val leagueMetadataRepository: LeagueMetadataRepository,
    private val coroutineScope: CoroutineScope,
    private val tickService: ITickService = TickService(),
    val currencyFormatProvider: CurrencyFormatProvider,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    StoreEnvironment<MyBetsState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {

    /**
     * This custom getter builds a new list on every read. The base environment's middleware comes
     * first, then the entries from createMyBetsMiddleware, which receives this environment's
     * coroutineScope.
     */
    override val middleware: List<(Store<MyBetsState>) -> ((Action) -> Unit) -> (Action) -> Unit>
        get() = super.middleware + createMyBetsMiddleware(
            betsService,
            authProvider,
            leagueMetadataRepository,
            coroutineScope,
            tickService
        )
}
