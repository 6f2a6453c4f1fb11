/*
 * Builds one composable lambda that calls Modal with fixed sample texts and four empty callbacks.
 * All values are passed by position, so what each one means follows Modal's parameter order.
 */
package com.jalvolia.xit.gaming.core.ui.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsModal {
    val lambda1: @Composable (() -> Unit) = {
        Modal(
            "Something Went Wrong",
            "Long description what went wrong. Long description what went wrong. Long description what went wrong. Long description what went wrong.",
            "Try Again",
            "Discard",
            "Tertiary Action",
            {},
            {},
            {},
            {}
        )
    }
}
