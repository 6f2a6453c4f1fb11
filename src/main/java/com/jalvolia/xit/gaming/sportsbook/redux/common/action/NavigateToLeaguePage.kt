/*
 * Describes a user navigation to a league page, turning the sport and league ids into a
 * DeeplinkBuilder link.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

/**
 * Action to navigate to league page
 */
data class NavigateToLeaguePage(
    val sportId: String,
    val leagueId: String,
    val userActionParams: UserActionParams,
) : UserAction(userActionParams), DeeplinkAction {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    override val link = DeeplinkBuilder.forLeague(sportId, leagueId)
}
