/*
 * Contract for opening a popup from a page title and a path.
 */
package com.jalvolia.xit.gaming.casino.init

interface WebViewLauncher {
    fun openWebViewPopup(pageTitle: String, path: String)
}
