package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.RolloverBonusNavigationProvider

/**
 * Mock implementation for RolloverBonusNavigationProvider.
 *
 * The info button action is not implemented and throws.
 */
internal class MockRolloverBonusNavigationProvider : RolloverBonusNavigationProvider {
    /**
     * Tapping the info button throws NotImplementedError instead of navigating anywhere.
     */
    override fun infoButtonClicked() {
        TODO("Not yet implemented")
    }
}
