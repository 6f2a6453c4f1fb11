/*
 * Backs GameDetailsProvider with members that all throw NotImplementedError: the three lookups,
 * the terms-tap handler and the modal visibility flow getter.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.GameDetailsProvider
import com.jalvolia.xit.gaming.casino.model.Game
import kotlinx.coroutines.flow.Flow

/**
 * Mock implementation for [GameDetailsProvider].
 *
 * None of the members are implemented; each one throws.
 */
internal class MockGameDetailsProvider : GameDetailsProvider {
    override fun getGameDetails(guid: String): Game? {
        TODO("Not yet implemented")
    }

    override fun isUserLoggedIn(): Boolean = TODO("Not yet implemented")

    override fun canUseFreeCredits(guid: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun onJackpotTermsTapped(guid: String) {
        TODO("Not yet implemented")
    }

    /**
     * The exception comes when the property is read, before any collector exists, not when the
     * flow is collected.
     */
    override val gameInfoModalVisibilityFlow: Flow<Boolean>
        get() = TODO("Not yet implemented")
}
