/*
 * Turns a key function that takes an index and a game into one that takes only an index, by
 * fetching the game from items.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

private class SuggestedGamesGridKeyLambda(private val key: (Int, Game) -> Any, private val items: List<Game>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
