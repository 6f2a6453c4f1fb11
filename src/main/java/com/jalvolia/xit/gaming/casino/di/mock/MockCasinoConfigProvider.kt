package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.CasinoConfigProvider

/**
 * Mock for CasinoConfigProvider.
 *
 * Returns a fixed casino config type.
 */
internal class MockCasinoConfigProvider : CasinoConfigProvider {
    /**
     * This value is fixed: every read returns the same non-null string.
     */
    override val casinoConfigType: String
        get() = "NativeEmbed"
}
