package com.jalvolia.xit.gaming.sportsbook.ui.teampages

import androidx.compose.runtime.State

/**
 * Holds the State itself, not a snapshot; every call reads its current value.
 */
private class OddsIsMatchTrackerEnabledProvider(
    private val isMatchTrackerEnabledDelegate: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = isMatchTrackerEnabledDelegate.value

}
