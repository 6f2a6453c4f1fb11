/*
 * Middleware that answers OpenPayTable by fetching the pay table in a coroutine and dispatching
 * LoadedPayTable, which the reducer turns into state.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable

import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.sportsbook.init.CurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.init.PayTableProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun createPayTableAsyncMiddleware(
    scope: CoroutineScope,
    payTableProvider: PayTableProvider,
    betSlipManager: BetSlipManager,
    currencyFormatProvider: CurrencyFormatProvider,
): (Store<BottomSheetState>) -> ((Action) -> Unit) -> (Action) -> Unit = createMiddleware { store, next, action ->
    next(action)
    // The action goes to next before the load starts, so reducers see OpenPayTable at once and the
    // loaded result arrives later as a separate dispatch.
    when(action) {
        is BottomSheetActions.OpenPayTable -> scope.launch() {
            // A null pay table dispatches nothing. The odds format is read when the coroutine
            // runs, not when the action arrived.
            payTableProvider.getPayTable()?.let { payTable ->
                store.dispatch(PayTableActions.LoadedPayTable(action.picksAmount, payTable, betSlipManager.oddsFormatType.value, currencyFormatProvider))
            }
        }
        else -> Unit
    }
}
