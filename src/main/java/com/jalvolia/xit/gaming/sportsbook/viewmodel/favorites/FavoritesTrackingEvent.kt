/*
 * Describes a favorites analytics tap as a trackable Redux action. Reading its event turns the
 * fields into an Omnom TRACK event. The eventName field becomes the required event name, and every
 * set field becomes a named property. Fields left null are left out of the property map rather
 * than stored as null.
 */
package com.jalvolia.xit.gaming.sportsbook.viewmodel.favorites

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction

/**
 * All descriptive fields default to null, so callers set only what applies.
 */
data class FavoritesTrackingEvent(
    val eventName: String = "Tap",
    val featureName: String = "SBFavorites",
    val page: String? = null,
    val type: String? = null,
    val component: String? = null,
    val text: String? = null,
    val category: String? = null,
    val playerId: String? = null,
    val teamId: String? = null,
    val leagueId: String? = null,
    val sportId: String? = null,
    val rank: Int? = null,
    val status: String? = null,
    val componentType: String? = null,
    val componentGroup: String? = null,
    val direction: String? = null,
    val index: Int? = null,
) : TrackableAction {

    /**
     * A new OmnomEvent is built on every read. For example, FavoritesTrackingEvent(page = "Home",
     * rank = 2) yields the required name "Tap" and the properties EventName = "SBFavorites",
     * NativePage = "Home" and Rank = 2.
     */
    override val event: Event
        get() = OmnomEvent(
            requiredFields = OmnomRequiredProps(
                eventType = OmnomEventType.TRACK,
                eventName = eventName
            ),
            eventProps = buildMap {
                // The featureName field is non-nullable, so the "EventName" key is always present.
                // It holds the feature name, not the required eventName.
                featureName?.let { put("EventName", it) }
                page?.let { put("NativePage", it) }
                type?.let { put("Type", it) }
                component?.let { put("Component", it) }
                text?.let { put("Text", it) }
                category?.let { put("Category", it) }
                playerId?.let { put("PlayerId", it) }
                teamId?.let { put("TeamId", it) }
                leagueId?.let { put("LeagueId", it) }
                sportId?.let { put("SportId", it) }
                // Rank and Index are stored as Int values, not converted to strings.
                rank?.let { put("Rank", it) }
                status?.let { put("Status", it) }
                componentType?.let { put("ComponentType", it) }
                componentGroup?.let { put("ComponentGroup", it) }
                direction?.let { put("Direction", it) }
                index?.let { put("Index", it) }
            }
        )
}
