/*
 * Owns the redux store behind the bottom sheet. The environment is created with viewModelScope, so
 * its coroutine work is tied to this view model's lifetime. Its middleware becomes the store
 * enhancer, and two reducers share one BottomSheetState.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironment
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.BottomSheetEnvironmentFactory
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.payouttable.payTableActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.bottomsheet.reducers.bottomSheetActionsReducer

class BottomSheetViewModel(
    environmentFactory: BottomSheetEnvironmentFactory,
    initialState: BottomSheetState? = null
) : ViewModel() {

    /**
     * Must stay declared above the init block, because init reads environment.middleware and
     * initializers run in declaration order.
     */
    val environment: BottomSheetEnvironment = environmentFactory.createBottomSheetEnvironment(
        coroutineScope = viewModelScope
    )

    var store: Store<BottomSheetState>

    init {
        // A null initialState falls back to a hidden sheet with no pay table.
        val initState = initialState?.let{ localState -> localState }
            ?: BottomSheetState()

        store = createStore(
            reducer = combineReducers(
                bottomSheetActionsReducer,
                payTableActionsReducer
            ),
            initialState = initState,
            enhancer = applyMiddleware(*environment.middleware.toTypedArray())
        )
    }
}
