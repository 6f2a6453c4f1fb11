/*
 * Open base action whose deeplink is given directly by the caller or subclass.
 */
package com.jalvolia.xit.gaming.sportsbook.redux.common.action

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.redux.action.DeeplinkAction

open class NavigationAction(override val link: String) : Action, DeeplinkAction
