package com.jalvolia.xit.gaming.core.redux.action

import com.jalvolia.redux.Action
import com.jalvolia.tracking.Event

/**
 * An action that carries a tracking [event]; the tracking middleware sends it on.
 */
interface TrackableAction : Action {
    val event: Event
}
