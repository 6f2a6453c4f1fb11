package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.JackpotActionsProvider
import com.jalvolia.xit.gaming.casino.model.JackpotOptStatusUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Mock for JackpotActionsProvider.
 *
 * None of the members are implemented; each one throws.
 */
internal class MockJackpotActionsProvider : JackpotActionsProvider {
    /**
     * Opting out throws NotImplementedError.
     */
    override fun playerContributionOptOutButtonTapped(guid: String) {
        TODO("Not yet implemented")
    }

    /**
     * The getter throws on read, so nothing can subscribe to opt status updates.
     */
    override val jackpotOptStatusFlow: Flow<JackpotOptStatusUpdate>
        get() = TODO("Not yet implemented")
}
