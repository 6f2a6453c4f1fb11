package com.jalvolia.xit.gaming.core.webview

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * [DkWebViewClient] - a simple custom [WebViewClient]
 * Can be subclassed for custom OnPageFinished behaviors beyond [javaScriptInjection]
 *
 * @param javaScriptInjection `[String]` Optional JavaScript to be evaluated when the page has finished loading.
 */
open class DkWebViewClient(private val javaScriptInjection: String? = null) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Runs after every finished load. The script is handed to loadUrl, so it needs the
        // javascript: scheme prefix.
        javaScriptInjection?.let { view?.loadUrl(it.trimIndent()) }
        super.onPageFinished(view, url)
    }
}
