/*
 * Describes a user navigation to a conference page, carrying sport, league and conference ids plus
 * a top-25 flag, and exposes them as a DeeplinkBuilder link.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

/**
 * Action to navigate to conference page
 */
data class NavigateToConferencePage(
    val sportId: String,
    val leagueId: String,
    val conferenceId: String,
    val isTop25: Boolean,
    val userActionParams: UserActionParams,
) : UserAction(userActionParams), DeeplinkAction {
    /**
     * Computed once at construction; as a body property it is left out of equals and hashCode.
     */
    override val link = DeeplinkBuilder.forConference(
        sportId,
        leagueId,
        conferenceId,
        isTop25
    )
}
