package com.jalvolia.xit.gaming.casino.init

interface PPWDailyRewardsProvider {
    /**
     * All modal content arrives as strings; isOptedIn gives the player's current opt-in state.
     */
    fun showInfoModal(
        backgroundImageSource: String,
        ctaText: String,
        headline: String,
        expirationDate: String,
        terms: String,
        isOptedIn: Boolean,
    )

    fun launchDailyRewardsGame(promotionId: Long)

    /**
     * @return The boolean value indicating if PPW Daily rewards feature flag is enabled or disabled.
     * */
    fun isFeatureFlagEnabled(): Boolean
}
