/*
 * Wraps a callback and a game into a no-argument function that passes that game on.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

private class SuggestedGamesGridGameClick(private val onClick: (Game) -> Unit, private val game: Game) : () -> Unit {
    override fun invoke() {
        onClick(game)
    }
}
