/*
 * Binds a game to an info callback; invoking it passes only the game's guid.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

internal class TabletGameInfoClick(
    private val onInfoClick: (String) -> Unit,
    private val game: Game,
) : () -> Unit {
    override fun invoke() {
        onInfoClick(game.guid)
    }
}
