/*
 * Answers whether a given feature flag, such as IsMoreBetsEnabled, is turned on.
 */
package com.jalvolia.xit.gaming.sportsbook.featureflag

interface FeatureFlagProvider {

    enum class FeatureFlag {
        IsMoreBetsEnabled
    }

    fun isEnabled(featureFlag: FeatureFlag): Boolean
}
