/*
 * Actions for the featured game widget: one carries loaded game data, and two signal taps.
 */
package com.jalvolia.xit.gaming.casino.redux.widgets.featuredGameWidget.actions

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.model.JackpotDetails

sealed interface FeaturedGameWidgetActions: Action {
    data class FeaturedGameDataLoaded(val gameGuid: String, val image: String, val jackpotDetails: JackpotDetails): FeaturedGameWidgetActions
    /**
     * The tap actions carry no data, and the reducer returns the state unchanged for them.
     */
    object GameTapped: FeaturedGameWidgetActions
    object InfoButtonTapped: FeaturedGameWidgetActions
}
