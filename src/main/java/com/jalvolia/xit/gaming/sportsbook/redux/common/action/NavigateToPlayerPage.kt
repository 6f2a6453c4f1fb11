/*
 * Describes a user navigation to a player page; the player id alone determines the deeplink that
 * DeeplinkBuilder produces.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction
import com.jalvolia.xit.gaming.sportsbook.routing.DeeplinkBuilder

/**
 * Action to navigate to player page
 */
data class NavigateToPlayerPage(
    val dkPlayerId: String,
    val userActionParams: UserActionParams,
) : UserAction(userActionParams), DeeplinkAction {
    override val link = DeeplinkBuilder.forPlayer(dkPlayerId)
}
