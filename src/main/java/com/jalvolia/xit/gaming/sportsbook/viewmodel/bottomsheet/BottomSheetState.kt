/*
 * Records whether the bottom sheet is hidden or shown, and for which deep link, together with an
 * optional pay table state. A new instance starts hidden with no pay table.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet

import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableState

data class BottomSheetState(
    val showBottomSheet: BottomSheetViewState = BottomSheetViewState.Hide,
    val payTableState: PayTableState? = null
) {
    sealed class BottomSheetViewState {
        object Hide : BottomSheetViewState()
        /**
         * Carries the deep link string whose content the sheet should display.
         */
        data class Show(val deepLink: String) : BottomSheetViewState()
    }
}
