package com.jalvolia.accountplatform.ui.accountpage.presentation.state

/**
 * State of the account page: whether the account is logged in.
 */
data class AccountPageState(
    val isLoggedIn: Boolean = false,
)
