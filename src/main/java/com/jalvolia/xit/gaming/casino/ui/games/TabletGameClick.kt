/*
 * Binds a game to a click callback, giving a no-argument handler.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

internal class TabletGameClick(
    private val onClick: (Game) -> Unit,
    private val game: Game,
) : () -> Unit {
    override fun invoke() {
        onClick(game)
    }
}
