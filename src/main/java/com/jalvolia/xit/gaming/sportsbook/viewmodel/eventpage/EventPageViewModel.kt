/*
 * Sets up an event page's redux store inside an Android ViewModel. On construction it asks the
 * factory for an environment bound to viewModelScope. It then creates the store from the two
 * combined event page reducers, an initial state and the environment's middleware.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.eventpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvolia.redux.Store
import com.jalvolia.redux.applyMiddleware
import com.jalvolia.redux.combineReducers
import com.jalvolia.redux.createStore
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.reducers.eventPageActionsReducer
import com.jalvolia.xit.gaming.sportsbook.redux.eventpage.reducers.eventPageAsyncReducer

class EventPageViewModel(
    eventId: String,
    environmentFactory: EventPageEnvironmentFactory,
    private val deeplinkCategoryName: String? = null
) : ViewModel() {

    val environment: EventPageEnvironment

    val store: Store<EventPageState>

    /**
     * The environment must be assigned first, because both the middleware list and initEventPage
     * read from it.
     */
    init {
        environment = environmentFactory.createEventPageEnvironment(
            eventId = eventId,
            coroutineScope = viewModelScope
        )

        store = createStore(
            combineReducers(
                eventPageActionsReducer,
                eventPageAsyncReducer
            ),
            initEventPage(),
            applyMiddleware(*environment.middleware.toTypedArray())
        )
    }

    /**
     * The deeplink category name, if there is one, seeds selectedCategoryName, and all other
     * fields keep their EventPageState defaults.
     */
    private fun initEventPage() = EventPageState(
        selectedEventId = environment.eventId,
        selectedCategoryName = deeplinkCategoryName,
    )
}
