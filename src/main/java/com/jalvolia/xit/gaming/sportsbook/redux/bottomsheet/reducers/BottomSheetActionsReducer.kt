package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetActions
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState

/**
 * Shows the sheet for a deep link, or hides it; other actions leave the state as it is.
 */
val bottomSheetActionsReducer: (BottomSheetState, Action) -> BottomSheetState = { state, action ->
    when (action) {
        is BottomSheetActions.Show -> state.copy(showBottomSheet = BottomSheetState.BottomSheetViewState.Show(action.deepLink))
        is BottomSheetActions.Hide -> state.copy(showBottomSheet = BottomSheetState.BottomSheetViewState.Hide)
        else -> state
    }
}
