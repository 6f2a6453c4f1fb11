package com.jalvolia.xit.gaming.core.webview.callback

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.core.redux.action.WebViewActions

/**
 * Deeplink Callback for Web View - a convenience function that dispatches a deeplink requested action.
 *
 * @param dispatch the function that will be used to dispatch the appropriate action.
 * @return [Function1] the callback that dispatches the action with the requested deeplink url.
 */
fun deeplinkCallback(dispatch: (Action) -> Unit): (String) -> Unit = { deeplinkUrl ->
    dispatch(WebViewActions.WebViewDeeplinkRequested(deeplinkUrl))
}
