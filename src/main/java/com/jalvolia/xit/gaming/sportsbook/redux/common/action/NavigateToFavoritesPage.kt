/*
 * Describes a user navigation to the favorites page through a fixed deeplink that needs no route
 * parameters.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

/**
 * Action to navigate to Favorites Page
 */
data class NavigateToFavoritesPage(
    val userActionParams: UserActionParams,
) : UserAction(userActionParams), DeeplinkAction {
    override val link = "dksb://sb/favorites?inApp=true"
}
