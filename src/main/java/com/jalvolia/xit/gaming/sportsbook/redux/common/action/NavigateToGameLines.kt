package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

/**
 * Action to navigate to game lines page
 */
object NavigateToGameLines : DeeplinkAction {
    /**
     * Singleton, not a UserAction, so no userActionParams travel with it.
     */
    override val link = "dksb://sb/gamelines"
}
