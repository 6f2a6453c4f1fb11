/*
 * Classifies the current screen as tablet or not from its width in dp and its orientation.
 */
package com.jalvolia.xit.gaming.core

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    val maxWidth = if (configuration.orientation == ORIENTATION_LANDSCAPE) {
        configuration.screenWidthDp
    } else {
        configuration.screenWidthDp
    }

    // A 700dp width counts as tablet in portrait, but not in landscape, where it must exceed 840.
    return when (configuration.orientation) {
        ORIENTATION_LANDSCAPE -> maxWidth > 840
        else -> maxWidth > 600
    }
}
