/*
 * Builds the redux environment for the bottom-sheet store by taking the base environment's
 * middleware and adding pay-table loading and pay-table tracking middleware. The coroutine scope
 * passed in is captured by the loading middleware, so pay-table fetches started from this store
 * run in that scope.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.createPayTableAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.createPayTableTrackingMiddleware
import com.jalvolia.xit.gaming.sportsbook.viewmodel.StoreEnvironment
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Tracking, deep-link and IO dispatcher dependencies go only to the base class; ioDispatcher
 * defaults to Dispatchers.IO when a caller leaves it out.
 */
class BottomSheetEnvironment(
    trackingCoordinator: TrackingCoordinator,
    deeplinkDispatcher: DeeplinkDispatcher,
    private val payTableProvider: PayTableProvider,
    private val betSlipManager: BetSlipManager,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StoreEnvironment<BottomSheetState>(trackingCoordinator, deeplinkDispatcher, ioDispatcher) {
    /**
     * The getter runs on every read and returns a new list each time, with the base middleware
     * first, then the async loader, then tracking. Changing this order changes the order in which
     * the store is handed them.
     */
    @Suppress("SpreadOperator")
    override val middleware: List<(Store<BottomSheetState>) -> ((Action) -> Unit) -> (Action) -> Unit>
        get() = super.middleware + listOf(
            createPayTableAsyncMiddleware(coroutineScope, payTableProvider, betSlipManager, currencyFormatProvider),
            createPayTableTrackingMiddleware(),
        )
}
