/*
 * Bottom-sheet actions: show via deep link, hide, or open a pay table for a picks count.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet

import com.jalvolia.redux.Action

sealed interface BottomSheetActions : Action {
    data class Show(val deepLink: String) : BottomSheetActions

    object Hide : BottomSheetActions

    data class OpenPayTable(val picksAmount: String) : BottomSheetActions
}
