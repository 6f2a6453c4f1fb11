/*
 * Contract a games carousel uses to put games and jackpots into a cache and to pass a user's game
 * actions back to the host.
 */
package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game

/**
 * API for GamesCarousel requirements
 */
interface GamesCarouselProvider {
    fun addGamesToCache(games: List<Game>)
    fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>)
    fun launchGamesCarouselGame(game: Game, properties: Map<String, String>)
    fun showGameInfoModal(game: Game)
}
