package com.jalvolia.xit.gaming.core

import androidx.lifecycle.ViewModel
import com.jalvolia.xit.gaming.core.init.AuthProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives screens the login state of the host.
 */
class AuthenticationViewModel(private val authProvider: AuthProvider) : ViewModel() {
    fun isLoggedIn(): StateFlow<Boolean> = authProvider.isLoggedIn
}
