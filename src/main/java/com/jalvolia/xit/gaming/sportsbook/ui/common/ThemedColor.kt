/*
 * Holds one light-theme and one dark-theme Color, passed in that order.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.ui.graphics.Color

data class ThemedColor(
    val lightColor: Color,
    val darkColor: Color,
)
