/*
 * Packages the card front's display values into an animated-visibility content lambda. The five
 * constructor values are captured once and then passed unchanged to PPWRolloverCardFront each time
 * the lambda is invoked. This means the content can be built ahead of time and later handed to an
 * animation container that supplies the scope.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class PPWRolloverBonusCardFrontContent(
    private val progressPercentageValue: Int,
    private val progressLabel: String,
    private val expirationDateLabel: String,
    private val backgroundImageSource: String,
    private val iconImageSource: String
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * Recomposes the front using the captured values, so new values need a new instance.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        PPWRolloverCardFront(
            progressPercentageValue = progressPercentageValue,
            progressLabel = progressLabel,
            expirationDateLabel = expirationDateLabel,
            backgroundImageSource = backgroundImageSource,
            iconImageSource = iconImageSource,
        )
    }
}
