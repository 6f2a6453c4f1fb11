package com.jalvolia.xit.gaming.sportsbook.redux.common

/**
 * The host's feature flags that a screen's state reads, taken once from
 * [com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider] when the store is built. Every flag
 * is off unless given.
 */
data class FeatureFlagState(
    val isMoreBetsEnabled: Boolean = false,
    val isSearchPageV2Enabled: Boolean = false,
    val isIMGWidgetEnabled: Boolean = false,
    val isProgressiveParlayEnabled: Boolean = false,
    val isProgressiveParlayPayTableEnabled: Boolean = false,
)
