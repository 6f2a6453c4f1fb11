/*
 * Checks that the login state AuthenticationViewModel exposes starts from the host's isLoggedIn.
 * It then follows each value the host passes to the callback that AuthProvider registered.
 */
package com.jalvolia.xit.gaming.core.init

import com.jalvolia.xit.gaming.core.AuthenticationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthProviderTest {
    @Test
    fun theLoginStateFollowsTheHostsCallback() {
        var hostCallback: ((Boolean) -> Unit)? = null
        val authProvider = AuthProvider(object : AuthenticationProvider {
            override fun isLoggedIn() = false
            override fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit) {
                hostCallback = loggedIn
            }
            override fun unregisterLoggedInCallback() = Unit
        })
        val loggedIn = AuthenticationViewModel(authProvider).isLoggedIn()
        val seen = mutableListOf(loggedIn.value)

        // Fails with a null pointer if AuthProvider registered no callback by this point.
        hostCallback!!(true)
        seen += loggedIn.value
        hostCallback!!(false)
        seen += loggedIn.value

        assertEquals(listOf(false, true, false), seen)
    }
}
