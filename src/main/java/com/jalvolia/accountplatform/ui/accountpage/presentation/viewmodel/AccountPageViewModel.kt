package com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.jalvolia.accountplatform.ui.accountpage.presentation.action.AccountPageAction
import com.jalvolia.accountplatform.ui.accountpage.presentation.state.AccountPageState
import com.jalvolia.redux.Action
import com.jalvolia.redux.Store
import com.jalvolia.redux.createStore

/**
 * View model of the account page: its store (logged in or not) and the collapsing header's scroll offset.
 */
class AccountPageViewModel : ViewModel() {
    val store: Store<AccountPageState> = createStore(
        reducer = ::reduce,
        initialState = AccountPageState(),
    )

    /**
     * How far the header is collapsed, in pixels: 0 when expanded, negative as the page scrolls up. Compose state,
     * so the page recomposes when it changes.
     */
    var toolbarOffsetHeightPx by mutableFloatStateOf(0f)

    private fun reduce(state: AccountPageState, action: Action): AccountPageState =
        when (action) {
            is AccountPageAction.AuthenticationStatusAction -> state.copy(isLoggedIn = action.isAccountLoggedIn)
            else -> state
        }
}
