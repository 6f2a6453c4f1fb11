/*
 * Actions raised from a web view; each exposes its deeplink string as link, so DeeplinkAction or
 * MailToAction handlers process it.
 */
package com.jalvolia.xit.gaming.core.redux.action

import com.jalvolia.redux.Action

interface  WebViewActions: Action {
    data class WebViewDeeplinkRequested(val deeplink: String): WebViewActions, DeeplinkAction {
        override val link: String = deeplink
    }
    data class WebViewMailToRequested(val deeplink: String): WebViewActions, MailToAction {
        override val link: String = deeplink
    }
}
