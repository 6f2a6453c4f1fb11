/*
 * Builds the tracking payload for progressive-parlay interactions on the league page as a Redux
 * action. Callers supply an event name and a property map, usually keyed by the companion
 * constants, and reading event wraps them in an OmnomEvent of type TRACK. The getter also writes
 * page and category entries into that same map on every read, so those two keys always carry fixed
 * values.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.leaguepage.progressiveparlay

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction

data class ProgressiveParlayTrackingEvent(
    val eventName: String,
    val eventProps: MutableMap<String, Any> = mutableMapOf()
) : TrackableAction {
    /**
     * Rebuilt on each read by pairing the required TRACK fields for eventName with the eventProps
     * map.
     */
    override val event: Event
        get() {
            val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = eventName)
            // These writes change the map passed to the constructor, so any caller value under
            // "Page" or "Category" is replaced. Repeated reads only overwrite the same two
            // entries.
            eventProps[PAGE_KEY] = LEAGUE_PAGE_VALUE
            eventProps[CATEGORY_KEY] = PROGRESSIVE_PARLAY_CATEGORY_VALUE

            return OmnomEvent(
                requiredFields = props,
                eventProps = eventProps
            )
        }

    companion object {
        const val ACTION_KEY = "Action"
        const val COMPONENT_KEY = "Component"
        const val DESCRIPTION_KEY = "Description"
        const val EVENT_NAME_KEY = "EventName"
        const val MARKET_ID_KEY = "Odds"
        const val LEAGUE_ID_KEY = "LeagueId"
        const val RANK_KEY = "Rank"
        const val ODDS_KEY = "Odds"
        const val ORIGIN_KEY = "Origin"
        const val TEXT_KEY = "Text"
        const val EVENT_NAME_VALUE = "ProParlayBuilder"
        const val CATEGORY_KEY_VALUE = "CategoryName"
        const val SUBCATEGORY_NAME_KEY_VALUE = "SubcategoryName"
        const val PROGRESSIVE_PARLAY_CATEGORY_BUTTON_VALUE = "PROGRESSIVE PARLAY"
        const val PAY_TABLE_VIEW_FROM_HEADER_VALUE = "HeaderCard"
        const val PROGRESSIVE_PARLAY_ERROR_VALUE = "ProgressiveParlayError"
        const val PROGRESSIVE_PARLAY_LINE_NOT_AVAILABLE_VALUE = "LineNotAvailable"
        const val SUBCATEGORY_NAV_VALUE = "Subcategory"
        const val CATEGORY_CHANGED_VALUE = "CategoryChanged"
        const val TAP = "Tap"
        const val TOP_NAV_VALUE = "TopNav"
        const val PROGRESSIVE_PARLAY_PLAYER_NAME_NOT_AVAILABLE_VALUE = "ProgressiveParlayError"
        const val PROGRESSIVE_PARLAY_PAY_TABLE_VIEW_VALUE = "ViewPayTable"
        const val PROGRESSIVE_PARLAY_PAY_TABLE_DISMISS_VALUE = "DismissPayTable"
        const val PROGRESSIVE_PARLAY_PAY_TABLE_VALUE = "ProgressiveParlayPayTable"
        const val PROGRESSIVE_PARLAY_CATEGORY_VALUE = "ProgressiveParlay"
        const val OUTCOME_ID = "OutcomeId"
        const val SELECTED_ACTION = "Selected"
        const val DESELECTED_ACTION = "Deselected"
        const val SUB_CATEGORY_KEY = "SubCategoryId"
        /**
         * These three are private because the getter always sets page and category itself, so
         * callers cannot choose them.
         */
        private const val LEAGUE_PAGE_VALUE = "XitLeaguePage"
        private const val CATEGORY_KEY = "Category"
        private const val PAGE_KEY = "Page"
    }
}
