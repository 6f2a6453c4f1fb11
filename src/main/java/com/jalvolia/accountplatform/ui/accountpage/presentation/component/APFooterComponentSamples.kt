/*
 * Holds two composable lambdas that render APFooterComponent with a resource label, the default
 * text colour from dkColors and a resource info string.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalvolia.accountplatform.R
import com.jalvolia.accountplatform.ui.accountpage.presentation.theme.dkColors

internal object APFooterComponentSamples {
    val lambda1: @Composable() () -> Unit = @Composable {
        APFooterComponent(
            stringResource(R.string.version),
            dkColors.text.default,
            stringResource(R.string.sample_version_info)
        )
    }

    /**
     * Same call shape as lambda1, with the location label and default location info in place of
     * version details.
     */
    val lambda2: @Composable() () -> Unit = @Composable {
        APFooterComponent(
            stringResource(R.string.location),
            dkColors.text.default,
            stringResource(R.string.default_location_info)
        )
    }
}
