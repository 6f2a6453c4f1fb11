/*
 * Declares one callback that receives a WebviewError from the results package.
 */
package com.jalvolia.mobilebase.client.listener

import com.jalvolia.mobilebase.results.WebviewError

interface OnWebViewErrorListener {
    fun webViewError(error: WebviewError)
}
