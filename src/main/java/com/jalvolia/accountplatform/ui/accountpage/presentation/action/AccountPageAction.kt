/*
 * Account page actions; the only one carries whether the account is logged in.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.action

import com.jalvolia.redux.Action

sealed class AccountPageAction: Action {

    data class AuthenticationStatusAction(
        val isAccountLoggedIn: Boolean,
    ) : AccountPageAction()
}
