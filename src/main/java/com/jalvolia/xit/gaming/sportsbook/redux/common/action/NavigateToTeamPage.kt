/*
 * Pairs a team id with user-action params and exposes a deeplink built from that id.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

data class NavigateToTeamPage(val teamId: String, val userActionParams: UserActionParams) :
    UserAction(userActionParams), DeeplinkAction {
    /**
     * Computed once at construction, and left out of data-class equality and copy.
     */
    override val link: String = DeeplinkBuilder.forTeam(teamId)
}
