package com.jalvolia.xit.gaming.casino.init

/**
 * The host's site experience, e.g. "US-SB"; casino requests carry it as a path segment.
 */
interface SiteExperienceProvider {
    val siteExperience: String
}
