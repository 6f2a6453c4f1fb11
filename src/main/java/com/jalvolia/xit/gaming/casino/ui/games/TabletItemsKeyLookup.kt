/*
 * Turns a per-game key function into an index lookup over items; out-of-range indexes throw.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

class TabletItemsKeyLookup(
    private val key: (Game) -> Any,
    private val items: List<Game>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
