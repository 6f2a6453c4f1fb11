/*
 * Supplies a CasinoCreditsProvider whose two credit flows finish with no values and whose game
 * launch does nothing, while the info modal and global-card callbacks throw NotImplementedError.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.CasinoCreditsProvider
import com.jalvolia.xit.gaming.casino.model.CasinoCredits
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Mock for CasinoCreditsProvider.
 *
 * The credit flows complete without emitting anything.
 */
internal class MockCasinoCreditsProvider : CasinoCreditsProvider {
    override fun showGameInfoModal(guid: String) {
        TODO("Not yet implemented")
    }

    /**
     * The getter builds a new cold flow on every read, so two collectors never share one instance.
     */
    override val restrictedCasinoCreditsGamesFlow: Flow<List<PPWCasinoCreditGame>>
        get() = flow {
            emptyList<PPWCasinoCreditGame>()
        }

    override val globalCasinoCreditsFlow: Flow<List<CasinoCredits>>
        get() = flow { 
            emptyList<CasinoCredits>()
        }

    override fun onGlobalCasinoCardClicked() {
        TODO("Not yet implemented")
    }

    /**
     * Returns at once for any guid, including an empty one.
     */
    override fun launchCasinoCreditGame(guid: String) {
        // No-op
    }


}
