package com.jalvolia.xit.gaming.core.init

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The host's login state as a [StateFlow]: it starts from [AuthenticationProvider.isLoggedIn] and
 * follows every change the host reports through its logged-in callback.
 */
class AuthProvider(authenticationProvider: AuthenticationProvider) {
    private val mutableIsLoggedIn = MutableStateFlow(authenticationProvider.isLoggedIn())

    val isLoggedIn: StateFlow<Boolean> = mutableIsLoggedIn.asStateFlow()

    init {
        authenticationProvider.registerLoggedInCallback { loggedIn ->
            mutableIsLoggedIn.value = loggedIn
        }
    }
}
