package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.SiteExperienceProvider

/**
 * Mock for SiteExperienceProvider.
 *
 * Returns a fixed site experience.
 */
internal class MockSiteExperienceProvider : SiteExperienceProvider {
    /**
     * This value is fixed: every read returns the same string.
     */
    override val siteExperience: String
        get() = "US-SB"
}
