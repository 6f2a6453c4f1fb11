package com.jalvolia.xit.gaming.core.webview

import android.content.Context
import android.webkit.WebView

/**
 * Removes padding from webview.
 */
const val REMOVE_WEBVIEW_PADDING_SCRIPT = """javascript:(function() { 
                var node = document.createElement('style');
                node.type = 'text/css';
                node.innerHTML = 'body {
                    margin: 0;
                    padding: 0;
                }';
                document.head.appendChild(node);
            })()"""

/**
 * [WebViewClientFactory] - generates a simple [WebView]
 */
object WebViewClientFactory {
    /**
     * [createWebView] - creates a basic [WebView] using the passed in WebViewClient
     * @param context `[Context]` required to create the webview.
     * @param url `[String]` the desired url to be loaded into the WebView that must be included
     * @param dkWebViewClient DkWebViewClient. This can be passed a [DkWebViewClient] or a subclass of that.
     * @param isJavaScriptEnabled `[Boolean]` Whether JavaScript is enabled on the WebView. Optional param, defaults to false if omitted.
     *
     * @return the created [WebView] with settings based on the passed in arguments
     */
    fun createWebView(
        context: Context,
        url: String,
        dkWebViewClient: DkWebViewClient,
        isJavaScriptEnabled: Boolean = false
    ): WebView {
        // JavaScript stays at the WebView default unless requested. A javascript: injection script
        // from the client only runs when it is enabled.
        val newWebView = WebView(context)
        if (isJavaScriptEnabled) {
            newWebView.settings.javaScriptEnabled = true
        }
        // The client must be set before loadUrl so the first navigation already goes through its
        // overrides and onPageFinished hook.
        newWebView.webViewClient = dkWebViewClient
        newWebView.loadUrl(url)
        return newWebView
    }
}
