package com.jalvolia.xit.gaming.sportsbook.ui.webview

import android.webkit.JavascriptInterface

/**
 * JavaScript interface for the IMG webview.
 * Handles communication from the web side to native.
 *
 * @param onContextUpdate Called when the WebView sends a context update
 * @param onGetToken Called when the WebView requests an authentication token
 */
class IMGJavaScriptInterface(
    private val onContextUpdate: (String) -> Unit,
    private val onGetToken: () -> Unit
) {

    /**
     * Called by the WebView when context information is received.
     * 
     * @param messageData The raw message data from the WebView
     */
    @JavascriptInterface
    fun onContextUpdate(messageData: String) = onContextUpdate.invoke(messageData)

    /**
     * Called by the WebView to request an authentication token.
     */
    @JavascriptInterface
    fun getToken() = onGetToken.invoke()
}
