/*
 * Holds one shared composable lambda that shows the text "Hello!" centered, for use as no-argument
 * content.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object ComposableSingletonsGameInfoBanner {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable() () -> Unit = { Text("Hello!", textAlign = TextAlign.Center) }
}
