/*
 * Reduces a loaded pay table into the bottom-sheet state by replacing its payTableState; every
 * other action leaves the state as it is.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet.BottomSheetState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.PayTableState
import com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable.toListOfItemState

val payTableActionsReducer: (BottomSheetState, Action) -> BottomSheetState = { state, action ->
       when (action) {
            is PayTableActions.LoadedPayTable -> loadedPayTableSheet(state, action)
            else -> state
        }
}

/**
 * picksAmount is parsed with toIntOrNull. "3" sets selectedLegsAmount to 3 and converts the pay
 * table using the action's odds format and currency formatter, while "abc" returns the incoming
 * state unchanged.
 */
private fun loadedPayTableSheet(state: BottomSheetState, loadedPayTable: PayTableActions.LoadedPayTable): BottomSheetState {
    var newState = state
    loadedPayTable.picksAmount.toIntOrNull()?.let { picks ->
        newState = newState.copy(
            payTableState = PayTableState(
                selectedLegsAmount = picks,
                payTableList = loadedPayTable.payTable.toListOfItemState(loadedPayTable.oddsFormatType, loadedPayTable.currencyFormatter)
            )
        )
    }
    return newState
}
