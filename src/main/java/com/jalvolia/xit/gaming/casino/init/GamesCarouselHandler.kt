/*
 * Forwards games and jackpots to the shared GameStore, the same cache that FirebaseEventHandler
 * later edits when unmatch, pot, status or win events arrive; launch and info-modal calls have no
 * effect here.
 */
package com.jalvolia.xit.gaming.casino.init

import com.jalvolia.xit.gaming.casino.model.JalvoLiaJackpot
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.repository.gamescarousel.GameStore

/** Default implementation for [GamesCarouselProvider] */
class GamesCarouselHandler : GamesCarouselProvider {

    override fun addGamesToCache(games: List<Game>) {
        GameStore.addGamesToCache(games)
    }

    override fun addJackpotsToCache(jackpots: List<JalvoLiaJackpot>) {
        GameStore.addJackpotsToCache(jackpots)
    }

    override fun launchGamesCarouselGame(
        game: Game,
        properties: Map<String, String>
    ) {
    }

    override fun showGameInfoModal(game: Game) {
    }
}
