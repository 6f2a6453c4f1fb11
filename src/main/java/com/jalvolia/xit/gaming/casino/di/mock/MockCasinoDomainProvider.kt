package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.CasinoDomainProvider

/**
 * Mock for CasinoDomainProvider.
 *
 * Returns the same fixed URL for every base URL.
 */
internal class MockCasinoDomainProvider : CasinoDomainProvider {
    /**
     * All three base URLs return the same host, so every request built from them targets one
     * origin.
     */
    override val apiBaseUrl: String
        get() = "https://lobby.example"
    override val baseUrl: String
        get() = "https://lobby.example"
    override val promotionsOptInBaseUrl: String
        get() = "https://lobby.example"
}
