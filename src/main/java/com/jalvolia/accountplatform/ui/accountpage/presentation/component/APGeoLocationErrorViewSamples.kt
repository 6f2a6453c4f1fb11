/*
 * Wraps one argument-free call to APGeoLocationErrorView in a composable lambda.
 */
package com.jalvolia.accountplatform.ui.accountpage.presentation.component

import androidx.compose.runtime.Composable

internal object APGeoLocationErrorViewSamples {
    val lambda1: @Composable() () -> Unit = @Composable {
        APGeoLocationErrorView(
        )
    }
}
