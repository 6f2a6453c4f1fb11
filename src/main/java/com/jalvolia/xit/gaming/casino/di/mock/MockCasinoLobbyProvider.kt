package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.CasinoLobbyProvider

/**
 * Mock for CasinoLobbyProvider.
 *
 * No-op implementation.
 */
internal class MockCasinoLobbyProvider : CasinoLobbyProvider {
    /**
     * A lobby load failure is ignored, so tests that trigger it keep running.
     */
    override fun lobbyLoadFailed() {
        // No-op
    }
}
