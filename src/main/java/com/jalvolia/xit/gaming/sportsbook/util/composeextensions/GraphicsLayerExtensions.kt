/*
 * Converts a Dp to pixels using the density of the current composition.
 */
package com.jalvolia.xit.gaming.sportsbook.util.composeextensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun Dp.toPx() = with(LocalDensity.current) { toPx() }
