package com.jalvolia.accountplatform.ui.accountpage

import androidx.compose.runtime.Composable
import com.jalvolia.accountplatform.ui.accountpage.presentation.viewmodel.AccountPageViewModel

/**
 * The content under the account page's header: the scrolling body, whose scroll moves the header through
 * [accountPageViewNestedScrollConnection].
 */
@Composable
internal fun AccountPageHeaderContent(
    accountPageViewNestedScrollConnection: ToolbarNestedScrollConnection,
    isLoggedIn: Boolean,
    accountPageViewModel: AccountPageViewModel,
) {
    AccountPageBody(accountPageViewNestedScrollConnection, isLoggedIn, accountPageViewModel)()
}
