/*
 * Reads dimensions and typography from composition locals, so it works only inside composable
 * code.
 */
package com.jalvolia.xit.gaming.core.theme

import androidx.compose.runtime.Composable

object DkStyles {
    val dimensions: Dimensions
        @Composable
        get() = LocalAppDimensions.current
    val typography: DkTypography
        @Composable
        get() = LocalAppTypography.current
}
