/*
 * Adapts a per-game content type function to the index-based form a lazy grid expects.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

class TabletItemsContentTypeLookup(
    private val contentType: (Game) -> Any?,
    private val items: List<Game>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
