package com.jalvolia.xit.gaming.sportsbook.redux.common

/**
 * The host's feature flags a screen's state reads, taken from the FeatureFlagProvider when the
 * screen's store is built. All are off unless set.
 */
data class FeatureFlagState(
    val isMoreBetsEnabled: Boolean = false,
    val isSearchPageV2Enabled: Boolean = false,
    val isProgressiveParlayEnabled: Boolean = false,
    val isProgressiveParlayPayTableEnabled: Boolean = false,
    val isIMGWidgetEnabled: Boolean = false,
)
