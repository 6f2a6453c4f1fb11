/*
 * Holds a single composable lambda that renders nothing when invoked.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsParlayLegKt {
    val lambda1: @Composable () -> Unit = {}
}
