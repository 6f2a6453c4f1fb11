/*
 * Reduces widget state as a pure function: only FeaturedGameDataLoaded produces a new state, and
 * every other action passes the same instance through.
 */
package com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.reducers

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.actions.FeaturedGameWidgetActions
import com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.state.FeaturedGameWidgetState

public val featuredGameWidgetReducer: (FeaturedGameWidgetState, Action) -> FeaturedGameWidgetState = { state, action ->
    when (action) {
        is FeaturedGameWidgetActions.FeaturedGameDataLoaded -> state.copy(
            gameGuid = action.gameGuid,
            backgroundImage = action.image,
            jackpot = action.jackpotDetails
        )
        else -> state
    }
}
