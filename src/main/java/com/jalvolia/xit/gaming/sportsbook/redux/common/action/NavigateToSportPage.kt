/*
 * Pairs a sport id with user-action params and exposes a deeplink built from that id.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

data class NavigateToSportPage(val sportId: String, val userActionParams: UserActionParams) :
    UserAction(userActionParams), DeeplinkAction {
    /**
     * Computed once at construction, and left out of data-class equality and copy.
     */
    override val link: String = DeeplinkBuilder.forSport(sportId)
}
