/*
 * Provides a GamesCarouselProvider whose launch, info-modal and two cache calls throw
 * NotImplementedError, so a carousel wired to it can neither launch nor cache anything.
 */
package com.jalvolia.xit.gaming.casino.di.mock

import com.jalvolia.xit.gaming.casino.init.GamesCarouselProvider
import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Mock for GamesCarouselProvider.
 *
 * None of the operations are implemented; each one throws.
 */
internal class MockGameCarouselProvider : GamesCarouselProvider {
    override fun launchGamesCarouselGame(game: Game, properties: Map<String, String>) {
        TODO("Not yet implemented")
    }

    override fun showGameInfoModal(game: Game) {
        TODO("Not yet implemented")
    }

    /**
     * Throws even for an empty list, so no cache state is ever written.
     */
    override fun addGamesToCache(games: List<Game>) {
        TODO("Not yet implemented")
    }

    override fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>) {
        TODO("Not yet implemented")
    }
}
