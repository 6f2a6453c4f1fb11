package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Wraps the info click handler for a specific game, passing the game's guid.
 */
internal class TabletGameInfoClickAlt(
    private val onInfoClick: (String) -> Unit,
    private val game: Game,
) : () -> Unit {
    /**
     * Only the guid reaches onInfoClick; the rest of the game is not passed.
     */
    override fun invoke() {
        onInfoClick(game.guid)
    }
}
