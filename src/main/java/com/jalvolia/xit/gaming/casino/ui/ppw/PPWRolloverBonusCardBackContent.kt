/*
 * Adapts a description and info-button callback into an animated-visibility content lambda that
 * draws the rolloverr bonus card's back face by calling PPWRolloverBonusCardBack with them.
 */
package com.jalvolia.xit.gaming.casino.ui.ppw

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class PPWRolloverBonusCardBackContent(
    private val description: String,
    private val onClickInfoButton: () -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        PPWRolloverBonusCardBack(
            description = description,
            onClickInfoButton = onClickInfoButton,
        )
    }
}
