/*
 * Builds middleware for any state type that forwards each action first, then opens the link of a
 * MailToAction.
 */
package com.jalvolia.xit.gaming.core.redux.middleware

import com.jalvolia.redux.Action
import com.jalvolia.redux.createMiddleware
import com.jalvolia.xit.gaming.core.redux.action.MailToAction
import com.jalvolia.xit.gaming.core.routing.MailToDispatcher

fun <State> createMailToMiddleware(mailToDispatcher: MailToDispatcher) =
     createMiddleware<State> { _, next, action ->
         next(action)
         // Dispatching happens after next returns, so later middleware and reducers see the action
         // first; other actions only pass through.
         when (action) {
             is MailToAction -> mailToDispatcher.launchMailToLink(action.link)
             else -> {}
         }
     }
