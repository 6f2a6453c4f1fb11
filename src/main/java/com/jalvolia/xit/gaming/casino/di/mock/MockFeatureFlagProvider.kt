package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.core.featureflag.FeatureFlagProvider

/**
 * Simple mock that enables only the casino leaderboard feature flags.
 *
 * All other feature flags are reported as disabled.
 */
internal class MockFeatureFlagProvider : FeatureFlagProvider {
    override fun isEnabled(featureFlag: FeatureFlagProvider.FeatureFlag): Boolean {
        // Any flag not listed here, including ones added later, falls to else and reads as
        // disabled.
        return when (featureFlag) {
            // Casino leaderboard flags are enabled
            FeatureFlagProvider.FeatureFlag.Casino_Leaderboards_Enabled,
            FeatureFlagProvider.FeatureFlag.IsCasinoLeaderboardEnabled -> true
            else -> false
        }
    }
}
