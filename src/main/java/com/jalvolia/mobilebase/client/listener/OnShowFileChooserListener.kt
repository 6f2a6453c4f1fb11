/*
 * Declares one callback that receives the WebView, the ValueCallback that takes the chosen file
 * Uris, and the chooser parameters, and returns a Boolean.
 */
package com.jalvolia.mobilebase.client.listener

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface OnShowFileChooserListener {
    fun showFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean
}
