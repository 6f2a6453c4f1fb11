package com.jalvolia.mobilebase

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvolia.mobilebase.client.DKWebChromeClient
import com.jalvolia.mobilebase.client.DKWebViewClient

/**
 * Sets this web view up with [viewModel]: JavaScript and popup windows on, the clients (by default a
 * [DKWebChromeClient] and a web view client that reports errors to the view model and runs its scripts), and the JS
 * bridge object `dkNativeBridge` where the view model's page may have it.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun WebView.configure(
    viewModel: DKStandardWebViewViewModel,
    client: WebViewClient? = null,
    chromeClient: DKWebChromeClient? = null,
) {
    viewModel.webView = this
    settings.javaScriptEnabled = true
    settings.setSupportMultipleWindows(true)
    val chrome = chromeClient ?: DKWebChromeClient.Builder.with(viewModel).build()
    webChromeClient = chrome
    webViewClient = client ?: DKWebViewClient.Builder.with(viewModel, chrome).build()
    if (viewModel.isJavascriptBridgeEnabled) {
        addJavascriptInterface(
            WebViewJavascriptBridge(this, viewModel.messageDispatcher, viewModel::isJavascriptBridgeEnabled),
            WebViewJavascriptBridge.NAME,
        )
    } else {
        removeJavascriptInterface(WebViewJavascriptBridge.NAME)
    }
}

/**
 * The label left of the top-level domain, e.g. "example" for "www.example.com"; a host without dots is returned as
 * it is.
 */
fun String.getSecondLevelDomainForHost(): String =
    split('.').let { labels -> if (labels.size < 2) this else labels[labels.size - 2] }
