package com.jalvolia.xit.gaming.sportsbook.viewmodel.progressiveparlay.paytable

import androidx.lifecycle.ViewModel
import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore

/**
 * Dispatched actions never change the state, so showing another table means building a new store
 * or view model.
 */
class PayTableBottomSheetViewModel(
    initialState: PayTableState
) : ViewModel() {
    // The reducer ignores every action and always keeps the initial state.
    var store: Store<PayTableState> = createStore(
        reducer = { _, _ -> initialState },
        initialState = initialState
    )

}
