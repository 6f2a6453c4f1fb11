package com.jalvolia.xit.gaming.core.redux.action

import com.jalvolia.redux.Action

/**
 * An action that opens [link]; the deeplink middleware launches it.
 */
interface DeeplinkAction : Action {
    val link: String
}
