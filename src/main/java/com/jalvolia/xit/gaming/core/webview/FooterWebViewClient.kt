package com.jalvolia.xit.gaming.core.webview

import android.net.MailTo
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * [FooterWebViewClient] - a simple API for handling Deeplinks and Mailto callbacks
 *
 * @param javaScriptInjection `[String]` Optional JavaScript to be evaluated when the page has finished loading.
 * @param deeplinkCallback `[Function1<String, Unit>]` a `[Function1]` that will be invoked with the URL as String if deeplink is requested
 * @param mailToCallback `[Function1<String, Unit>]` a `[Function1]` that will be invoked with the URL as String if mailto is requested
 * @param footerUrl `[String]` the only URL that is allowed to load inside the WebView
 */
class FooterWebViewClient(
    private val javaScriptInjection: String? = null,
    private val deeplinkCallback: ((String) -> Unit)? = null,
    private val mailToCallback: ((String) -> Unit)? = null,
    private val footerUrl: String = ""
) : DkWebViewClient(javaScriptInjection) {

    /**
     * Returning true keeps the WebView from loading the URL. Only an exact footerUrl match is left
     * to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val scheme = request?.url?.scheme
        val uri = request?.url
        return when {
            // App deeplink schemes are handed to the deeplink callback
            (scheme == "dkcs" || scheme == "dksb" || scheme == "gnog") -> {
                // The link is consumed even when no callback was supplied.
                deeplinkCallback?.invoke(request?.url.toString())
                true
            }
            MailTo.isMailTo(uri.toString()) -> {
                mailToCallback?.invoke(request?.url.toString())
                true
            }
            // Plain string equality, so a different query, fragment or trailing slash falls to the
            // else branch and is blocked.
            uri.toString() == footerUrl -> {
                //Only load url if it matches the passed in footerUrl
                super.shouldOverrideUrlLoading(view, request)
            }
            else -> true
        }
    }
}
