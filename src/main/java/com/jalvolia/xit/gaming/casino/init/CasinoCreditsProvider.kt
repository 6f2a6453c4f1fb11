package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.CasinoCredits
import com.jalvolia.xit.gaming.casino.model.PPWCasinoCreditGame
import kotlinx.coroutines.flow.Flow

/**
 * The host's casino credits: the global credits and the games with restricted credits, and what
 * a tap on their cards does.
 */
interface CasinoCreditsProvider {
    val globalCasinoCreditsFlow: Flow<List<CasinoCredits>>

    val restrictedCasinoCreditsGamesFlow: Flow<List<PPWCasinoCreditGame>>

    fun launchCasinoCreditGame(guid: String)

    fun onGlobalCasinoCardClicked()

    fun showGameInfoModal(guid: String)
}
