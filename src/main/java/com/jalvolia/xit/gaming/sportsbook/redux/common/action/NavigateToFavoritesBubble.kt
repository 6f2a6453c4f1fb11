/*
 * Describes a user navigation to the favorites bubble; it takes no route parameters, so its
 * deeplink is constant.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

/**
 * Action to navigate to Favorites Bubble
 */
data class NavigateToFavoritesBubble(
    val userActionParams: UserActionParams,
) : UserAction(userActionParams), DeeplinkAction {
    override val link = "dksb://sb/favoritesBubble"
}
