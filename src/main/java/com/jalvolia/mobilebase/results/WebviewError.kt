package com.jalvolia.mobilebase.results

import android.webkit.WebResourceError
import android.webkit.WebResourceResponse

/**
 * An error of a web view's page, handed to an
 * [com.jalvolia.mobilebase.client.listener.OnWebViewErrorListener].
 */
sealed class WebviewError

/**
 * The main frame of [url] failed to load (network, DNS, TLS...).
 */
data class WebviewLoadError(
    val url: String,
    val error: WebResourceError,
) : WebviewError()

/**
 * The server answered the main frame of [url] with an HTTP error; the status is `error.statusCode`.
 */
data class WebviewHttpError(
    val url: String,
    val error: WebResourceResponse,
) : WebviewError()
