/*
 * Captures a Game and an info callback; each invoke forwards just the game's guid string.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

internal class GridGameInfoClick(private val onInfoClick: (String) -> Unit, private val game: Game) :
    () -> Unit {
    override fun invoke() {
        onInfoClick.invoke(game.guid)
    }
}
