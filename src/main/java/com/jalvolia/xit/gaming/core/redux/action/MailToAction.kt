package com.jalvolia.xit.gaming.core.redux.action

import com.jalvolia.redux.Action

/**
 * An action that opens the `mailto:` [link]; the mail-to middleware launches it.
 */
interface MailToAction : Action {
    val link: String
}
