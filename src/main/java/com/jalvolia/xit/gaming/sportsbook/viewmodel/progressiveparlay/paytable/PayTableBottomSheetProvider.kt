/*
 * Supplies the progressive parlay pay table bottom sheet. When a deep link's page name matches,
 * the composable sends an open action with the legs argument to the shared bottom sheet store. It
 * reads the pay table state back from that store and renders the content only once that state is
 * non-null. It also watches the sheet and reports a dismiss when it later becomes hidden, while
 * the content's close callback hides the sheet before dispatching Hide.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import com.jalvolia.xit.gaming.core.ui.redux.StoreProvider
import com.jalvolia.xit.gaming.core.ui.redux.rememberDispatch
import com.jalvolia.xit.gaming.core.ui.redux.rememberSelectedState
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalBottomSheetState
import com.jalvolia.xit.gaming.sportsbook.ui.common.bottomsheet.LocalGamingBottomSheetStore
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.PayTableBottomSheetContent
import com.jalvolia.xit.gaming.sportsbook.ui.progressiveparlay.paytable.LocalPayTableStore
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetProvider
import com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay.ProgressiveParlayTrackingActions
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class PayTableBottomSheetProvider : BottomSheetProvider {

    override fun canHandleDeepLink(pageName: String) = PayTablePageName == pageName

    @Composable
    override fun ProvideBottomSheetContent(arguments: Map<String, String>?) {
        val bottomSheetDispatch = rememberDispatch(LocalGamingBottomSheetStore)
        val coroutineScope = rememberCoroutineScope()
        val sheetState = LocalBottomSheetState.current

        LaunchedEffect(arguments) {
            // This re-runs whenever the arguments map changes. A null map or a missing "legs" key
            // sends an empty string.
            bottomSheetDispatch(
                BottomSheetActions.OpenPayTable(arguments?.get("legs") ?: "")
            )
        }

        LaunchedEffect(sheetState) {
            // Skip the current value so only later changes to Hidden are reported
            snapshotFlow { sheetState?.currentValue }
                .drop(1)
                .collect { value ->
                    if (value == SheetValue.Hidden) {
                        bottomSheetDispatch(ProgressiveParlayTrackingActions.DismissPayTable)
                    }
                }
        }

        // While this selection is null, nothing below is composed.
        val payTableState =
            rememberSelectedState(LocalGamingBottomSheetStore, {
                it.payTableState
            }, coroutineScope).value

        payTableState?.let {
            // A fresh view model is built from the current state on every recomposition that
            // reaches this branch.
            val payTableViewModel = PayTableBottomSheetViewModel(it)

            StoreProvider(
                LocalPayTableStore,
                payTableViewModel.store
            ) {
                PayTableBottomSheetContent(
                    hideModalBottomSheet = {
                        coroutineScope.launch {
                            sheetState?.hide()
                        }.invokeOnCompletion {
                            bottomSheetDispatch(BottomSheetActions.Hide)
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * canHandleDeepLink matches this only by exact, case-sensitive equality.
         */
        internal const val PayTablePageName = "progressiveparlay_paytable"
        internal const val LegsArgumentName = "legs"
    }
}
