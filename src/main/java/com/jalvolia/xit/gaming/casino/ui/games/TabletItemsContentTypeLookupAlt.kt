package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Maps an item index to the content type of the game at that index.
 */
class TabletItemsContentTypeLookupAlt(
    private val contentType: (Game) -> Any?,
    private val items: List<Game>,
) : (Int) -> Any? {
    /**
     * A null from contentType is passed through unchanged; index must lie within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
