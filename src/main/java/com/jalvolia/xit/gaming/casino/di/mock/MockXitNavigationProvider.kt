/*
 * Implements XitNavigationProvider for the mock dependency package; its one method takes no
 * arguments and returns nothing.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.XitNavigationProvider

/**
 * Mock implementation of [XitNavigationProvider].
 */
class MockXitNavigationProvider : XitNavigationProvider {
    override fun popPopupPageAsync() {
        TODO("Not yet implemented")
    }
}
