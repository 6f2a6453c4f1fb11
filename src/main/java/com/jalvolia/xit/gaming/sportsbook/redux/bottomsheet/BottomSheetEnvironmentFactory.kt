/*
 * Holds the bottom sheet's shared dependencies and pairs them with a caller-supplied coroutine
 * scope to build a BottomSheetEnvironment.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet

import com.jalvolia.tracking.TrackingCoordinator
import com.jalvolia.xit.gaming.core.routing.DeeplinkDispatcher
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import kotlinx.coroutines.CoroutineScope

class BottomSheetEnvironmentFactory(
    private val trackingCoordinator: TrackingCoordinator,
    private val deeplinkDispatcher: DeeplinkDispatcher,
    private val payTableProvider: PayTableProvider,
    private val betSlipManager: BetSlipManager,
    private val currencyFormatProvider: CurrencyFormatProvider,
) {

    /**
     * Each call returns a new environment. Pass the scope whose lifetime the pay-table loads
     * should share, since cancelling it cancels any launches still in flight.
     */
    fun createBottomSheetEnvironment(
        coroutineScope: CoroutineScope,
    ): BottomSheetEnvironment {
        // No ioDispatcher is passed, so the environment falls back to Dispatchers.IO.
        return BottomSheetEnvironment(
            trackingCoordinator = trackingCoordinator,
            deeplinkDispatcher = deeplinkDispatcher,
            payTableProvider = payTableProvider,
            betSlipManager = betSlipManager,
            currencyFormatProvider = currencyFormatProvider,
            coroutineScope = coroutineScope,
        )
    }
}
