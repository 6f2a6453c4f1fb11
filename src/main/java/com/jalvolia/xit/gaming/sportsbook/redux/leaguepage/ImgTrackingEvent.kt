/*
 * Wraps an action name, an optional state and optional extra properties into an Omnom track event.
 * This lets a store dispatch it as a trackable action.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.leaguepage

import com.jalvolia.tracking.Event
import com.jalvolia.tracking.manager.omnom.event.OmnomEvent
import com.jalvolia.tracking.manager.omnom.event.OmnomEventType
import com.jalvolia.tracking.manager.omnom.event.OmnomRequiredProps
import com.jalvolia.xit.gaming.core.redux.action.TrackableAction

data class ImgTrackingEvent(
    val action: String,
    val state: String? = null,
    val props: Map<String, Any>? = null
) : TrackableAction {
    /**
     * Built anew on each read, with Page and Action first and State only when it is non-null.
     */
    override val event: Event get() =
        OmnomEvent(
            OmnomRequiredProps(
                OmnomEventType.TRACK,
                "IMG_EVENT_CENTRE_TRACK"
            ),
            mutableMapOf<String, Any>(
                "Page" to "LeaguePage",
                "Action" to action
            ).also { map ->
                state?.let {
                    map["State"] = it
                }
                // Props go in last, so a key named Action, Page or State inside them overwrites
                // the fixed value.
                props?.let {
                    map.putAll(it)
                }
            }
        )
}
