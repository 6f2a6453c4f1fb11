package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

/**
 * Action to navigate to Login page
 */
object NavigateToLoginPage : DeeplinkAction {
    /**
     * Singleton outside UserAction; every dispatch shares this one constant link.
     */
    override val link = "dksb://sb/login"
}
