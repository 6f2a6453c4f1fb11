/*
 * Implements WebViewLauncher for the mock dependency package; its one method receives a page title
 * and a path.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.WebViewLauncher

/**
 * Mock implementation of [WebViewLauncher].
 */
class MockWebViewLauncher : WebViewLauncher {
    override fun openWebViewPopup(pageTitle: String, path: String) {
        TODO("Not yet implemented")
    }
}
