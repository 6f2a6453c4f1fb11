/*
 * Parameterless singleton action whose deeplink is one fixed constant string.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

object NavigateToSupport : DeeplinkAction {
    override val link: String = "dksb://sb/contactus"
}
