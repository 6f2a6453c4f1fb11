/*
 * Wraps preview content in the stores it reads: a bottom sheet store on
 * LocalGamingBottomSheetStore, with the league page preview stores from
 * LeaguePagePreviewStoreProvider inside it. The bottom sheet store combines the bottom sheet and
 * pay table reducers over a default BottomSheetState. Its pay table middleware uses mock pay table
 * and currency providers and the default bet slip manager. The content is innermost, so it can
 * read both stores.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockCurrencyFormatProvider
import com.jalvolia.xit.gaming.sportsbook.di.mock.MockPayTableProvider
import com.jalvolia.xit.gaming.sportsbook.manager.BetSlipManager
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.createPayTableAsyncMiddleware
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.payTableActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.reducers.bottomSheetActionsReducer
import com.jalvolia.xit.gaming.sportsbook.ui.common.LeaguePagePreviewStoreProvider
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState

@Composable
fun ProgressiveParlayPreviewStoreProvider(
  content: @Composable () -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()

  // Keyed on the composition's coroutine scope, so the store and its middleware are rebuilt only
  // when that scope changes, and async pay table work stops when this composable leaves the
  // composition.
  val gamingBottomSheetStore = remember(coroutineScope) {
    createStore(
      combineReducers(bottomSheetActionsReducer, payTableActionsReducer),
      BottomSheetState(),
      applyMiddleware(
        createPayTableAsyncMiddleware(
          coroutineScope,
          MockPayTableProvider(),
          BetSlipManager.default(),
          MockCurrencyFormatProvider()))
    )
  }

  StoreProvider(LocalGamingBottomSheetStore, gamingBottomSheetStore) {
    LeaguePagePreviewStoreProvider {
      content()
    }
  }
}
