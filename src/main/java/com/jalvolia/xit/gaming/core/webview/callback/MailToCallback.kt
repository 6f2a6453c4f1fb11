package com.jalvolia.xit.gaming.core.webview.callback

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.redux.action.WebViewActions

/**
 * Mailto Callback for Web View - a convenience function that dispatches a mailto requested action.
 *
 * @param dispatch the function that will be used to dispatch the appropriate action.
 *
 * @return [Function1] the callback that dispatches the action with the requested mailto url.
 */
fun mailToCallback(dispatch: (Action) -> Unit): (String) -> Unit = { mailToUrl ->
    dispatch(WebViewActions.WebViewMailToRequested(mailToUrl))
}
