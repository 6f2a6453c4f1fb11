/*
 * Implements AuthenticationProvider by always reporting logged out, and by storing or clearing a
 * single login callback without ever invoking it.
 */
package com.jalvolia.xit.gaming.core.di.mock

import com.jalvolia.xit.gaming.core.init.AuthenticationProvider

class MockAuthenticationProvider : AuthenticationProvider {
    private var loggedInCallback: ((Boolean) -> Unit)? = null
    private var isLoggedInValue = false

    override fun unregisterLoggedInCallback() {
        loggedInCallback = null
    }

    override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) {
        loggedInCallback = loggedIn
    }

    override fun isLoggedIn() = isLoggedInValue
}
