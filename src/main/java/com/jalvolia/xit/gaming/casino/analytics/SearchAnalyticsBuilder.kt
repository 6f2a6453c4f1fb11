/*
 * Builds search-page tracking events. Each function puts a fixed set of properties in a map, pairs
 * it with TRACK-type required props under the shared search event name, and returns the resulting
 * OmnomEvent typed as Event. The object keeps no state, so the functions can be called in any
 * order.
 */
package com.jalvolia.xit.gaming.casino.analytics

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps

object SearchAnalyticsBuilder {

    private const val CATEGORY = "Category"
    private const val COMPONENT = "Component"
    private const val ELEMENT_TYPE = "ElementType"
    private const val EVENT = "event"
    private const val CONTEXT_TYPE = "ContextType"
    private const val AUTOMATION_ID = "AutomationId"
    private const val DK_ETSDK_EVENT = "Search"
    private const val SEARCH_QUERY = "searchQuery"
    private const val HAS_SEARCH_RESULTS = "hasSearchResults"

    /**
     * Sets AutomationId to the game's guid, so each game's info tap reports its own id; the other
     * properties are constants.
     */
    fun buildAnalyticsOnInfoClicked(gameGuid: String): Event {
        val extra = mapOf<String, Any>(
            COMPONENT to "GameSearchView",
            ELEMENT_TYPE to "Button",
            EVENT to "tap",
            CONTEXT_TYPE to "Search Page",
            AUTOMATION_ID to gameGuid
        )
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = DK_ETSDK_EVENT)
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }

    /**
     * Takes no input, so every call yields the same properties; this map uses a Category key where
     * the info event uses Component.
     */
    fun buildAnalyticsOnBackPressed(): Event {
        val extra = mapOf<String, Any>(
            CATEGORY to "Search Page",
            ELEMENT_TYPE to "Button",
            EVENT to "tap",
            CONTEXT_TYPE to "Search",
            AUTOMATION_ID to "SearchBarCancelButton"
        )
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = DK_ETSDK_EVENT)
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }

    /**
     * Records only the query text and whether results exist, without the element, event or context
     * keys the other builders add.
     */
    fun buildAnalyticsOnPlayClicked(searchText: String, hasSearchResults: Boolean): Event{
        val extra = mapOf<String, Any>(
            SEARCH_QUERY to searchText,
            HAS_SEARCH_RESULTS to hasSearchResults
        )
        val props = OmnomRequiredProps(eventType = OmnomEventType.TRACK, eventName = DK_ETSDK_EVENT)
        return OmnomEvent(requiredFields = props, eventProps = extra)
    }
}
