/*
 * Wraps a Redux store for the featured game widget, built once from its reducer and a default
 * state, so UI code dispatches actions to this store and reads widget state from it.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.widgets.featuredGameWidget

import androidx.lifecycle.ViewModel
import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.reducers.featuredGameWidgetReducer
import com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.state.FeaturedGameWidgetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class FeaturedGameWidgetViewModel(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Lives as long as this ViewModel, so widget state outlasts configuration changes.
     */
    val store: Store<FeaturedGameWidgetState> = createStore(
        reducer = featuredGameWidgetReducer,
        initialState = FeaturedGameWidgetState()
    )
}
