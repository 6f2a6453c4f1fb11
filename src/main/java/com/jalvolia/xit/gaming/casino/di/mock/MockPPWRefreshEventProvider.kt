package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.PPWRefreshEventProvider
import kotlinx.coroutines.flow.Flow

/**
 * Mock for PPWRefreshEventProvider.
 *
 * The refresh event flow is not implemented and throws when read.
 */
internal class MockPPWRefreshEventProvider : PPWRefreshEventProvider {
    /**
     * Throws on read, so no collector can wait for refresh events.
     */
    override val PPWRefreshEventFlow: Flow<Unit>
        get() = TODO("Not yet implemented")
}
