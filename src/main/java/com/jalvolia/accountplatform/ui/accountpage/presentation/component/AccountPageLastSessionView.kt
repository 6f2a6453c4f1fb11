/*
 * Shows the account's last session as a footer-style line: a fixed title from resources over the
 * session info, which falls back to a resource text when the caller passes none.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors

/**
 * The account's last session, as a titled line like the footer's.
 */
@Composable
fun AccountPageLastSessionView(
    lastSessionInfo: String = stringResource(R.string.default_last_session_info),
) {
    APFooterComponent(
        componentTitle = stringResource(R.string.last_session),
        componentColor = dkColors.objects.apFooterData,
        componentData = lastSessionInfo,
    )
}
