/*
 * Defines a search tracking action whose fields become the properties of an Omnom TRACK event.
 * Only fields that are non-null are sent, so each caller fills in just the fields that matter for
 * its case.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.searchpage.middleware

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction

/**
 * Only eventName has a non-null default, "Tap". Every other field starts as null, and any field
 * left null is missing from the event.
 */
data class SearchTrackingEvent(
    val eventName: String = "Tap",
    val action: String? = null,
    val rank: Int? = null,
    val searchId: String? = null,
    val didSeeRecents: Boolean? = null,
    val searchKey: String? = null,
    val widgetType: String? = null,
    val playerId: String? = null,
    val teamId: String? = null,
    val eventId: String? = null,
    val eventGroupId: String? = null,
    val entityName: String? = null,
    val text: String? = null,
    val target: String? = null,
    val navLinkId: String? = null,
    val offerId: String? = null
) : TrackableAction {

    /**
     * A getter, so every read builds a new OmnomEvent from the current field values.
     */
    override val event: Event
        get() = OmnomEvent(
            OmnomRequiredProps(OmnomEventType.TRACK, eventName),
            buildMap {
                // Each let skips a null field, so it adds no key at all rather than a null value.
                action?.let { put("action", it) }
                // A rank of -1 from a failed indexOf is still non-null, so it is included.
                rank?.let { put("rank", it) }
                searchId?.let { put("searchId", it) }
                // Only null is skipped, so false is sent as false.
                didSeeRecents?.let { put("didSeeRecents", it) }
                searchKey?.let { put("searchKey", it) }
                widgetType?.let { put("widgetType", it) }
                playerId?.let { put("playerId", it) }
                teamId?.let { put("teamId", it) }
                eventId?.let { put("eventId", it) }
                eventGroupId?.let { put("eventGroupId", it) }
                entityName?.let { put("entityName", it) }
                text?.let { put("text", it) }
                target?.let { put("target", it) }
                navLinkId?.let { put("navLinkId", it) }
                offerId?.let { put("offerId", it) }
            }
        )
}
