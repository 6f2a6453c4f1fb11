/*
 * Supplies a PPWDailyRewardsProvider where showing the info modal, launching a rewards game by
 * promotion id and checking the feature flag all throw NotImplementedError.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.PPWDailyRewardsProvider

/**
 * Mock for PPWDailyRewardsProvider.
 *
 * None of the members are implemented; each one throws.
 */
internal class MockPPWDailyRewardsProvider : PPWDailyRewardsProvider {
    override fun showInfoModal(
        backgroundImageSource: String,
        ctaText: String,
        headline: String,
        expirationDate: String,
        terms: String,
        isOptedIn: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun launchDailyRewardsGame(promotionId: Long) {
        TODO("Not yet implemented")
    }

    /**
     * Callers that gate on this flag get an exception instead of false.
     */
    override fun isFeatureFlagEnabled(): Boolean = TODO("Not yet implemented")
}
