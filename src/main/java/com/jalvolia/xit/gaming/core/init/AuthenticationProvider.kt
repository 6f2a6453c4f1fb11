package com.jalvolia.xit.gaming.core.init

/**
 * Authentication provider interface
 */
interface AuthenticationProvider {
    /**
     * Returns whether the user is currently logged in
     */
    fun isLoggedIn(): Boolean

    /**
     * Registers a callback that is informed about the login state.
     */
    fun registerLoggedInCallback(loggedIn: (Boolean) -> Unit)

    /**
     * Removes the registered callback.
     */
    fun unregisterLoggedInCallback()
}
