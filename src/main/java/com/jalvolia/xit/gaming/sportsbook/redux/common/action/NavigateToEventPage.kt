/*
 * Describes a user navigation to an event's details page, turning the event id and quick-SGP flag
 * into a deeplink.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

/**
 * Action to navigate to event details
 */
data class NavigateToEventPage(
    val eventId: String,
    val quickSGPSelected: Boolean,
    val userActionParams: UserActionParams
) : UserAction(userActionParams), DeeplinkAction {
    /**
     * The flag is passed by name, not by position.
     */
    override val link = DeeplinkBuilder.forEventDetails(eventId, quickSGPSelected = quickSGPSelected)
}
