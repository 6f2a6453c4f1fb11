/*
 * Supplies a ripple theme under which touch feedback draws no visible ripple.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    /**
     * All four state alphas (dragged, focused, hovered and pressed) are zero.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
}
