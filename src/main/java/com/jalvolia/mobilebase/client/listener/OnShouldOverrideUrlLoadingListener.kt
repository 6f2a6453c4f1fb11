/*
 * Declares one callback that receives the WebView, the WebResourceRequest and the calling
 * WebViewClient, and returns a Boolean decision.
 */
package com.jalvolia.mobilebase.client.listener

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

interface OnShouldOverrideUrlLoadingListener {
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest, client: WebViewClient): Boolean
}
