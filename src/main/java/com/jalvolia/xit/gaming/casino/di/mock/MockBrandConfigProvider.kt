package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.BrandConfigProvider

/**
 * Mock for BrandConfigProvider.
 *
 * The operator is not implemented and throws when read.
 */
internal class MockBrandConfigProvider : BrandConfigProvider {
    /**
     * Reading operator throws NotImplementedError, so nothing under test may touch it.
     */
    override val operator: String
        get() = TODO("Not yet implemented")
}
