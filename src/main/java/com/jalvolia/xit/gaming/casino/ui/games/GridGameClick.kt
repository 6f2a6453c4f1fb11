/*
 * Captures a Game and a click callback so invoking with no arguments calls back with that game.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

internal class GridGameClick(private val onClick: (Game) -> Unit, private val game: Game) :
    () -> Unit {
    override fun invoke() {
        onClick.invoke(game)
    }
}
