package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Wraps the click handler for a specific game.
 */
internal class TabletGameClickAlt(
    private val onClick: (Game) -> Unit,
    private val game: Game,
) : () -> Unit {
    /**
     * Takes no arguments and forwards the game captured at construction.
     */
    override fun invoke() {
        onClick(game)
    }
}
