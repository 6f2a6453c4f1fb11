package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Maps an item index to the key of the game at that index.
 */
class TabletItemsKeyLookupAlt(
    private val key: (Game) -> Any,
    private val items: List<Game>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the bounds of items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
