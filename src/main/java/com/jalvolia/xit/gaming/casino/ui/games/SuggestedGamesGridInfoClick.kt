/*
 * Wraps an info callback and a game into a no-argument function that passes the game's guid on.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

private class SuggestedGamesGridInfoClick(private val onInfoClick: (String) -> Unit, private val game: Game) : () -> Unit {
    override fun invoke() {
        onInfoClick(game.guid)
    }
}
