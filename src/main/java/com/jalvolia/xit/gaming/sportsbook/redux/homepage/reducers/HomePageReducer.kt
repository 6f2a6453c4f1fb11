/*
 * The reducer applies only LoadedPage, copying its repository state in; every other action,
 * including LoadPage, returns the state unchanged.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.homepage.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.HomePageState
import com.jalvolia.xit.gaming.sportsbook.redux.homepage.actions.HomePageAction

val homePageReducer: (HomePageState, Action) -> HomePageState =
    { state, action ->
        when (action) {
            is HomePageAction.LoadedPage -> {
                state.copy(state = action.state)
            }
            else -> {
                // Because the same state is returned, LoadPage does not set the state back to
                // Loading.
                state
            }
        }
    }
