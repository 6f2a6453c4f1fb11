package com.jalvolia.xit.gaming.casino.ui.games

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Every index maps to null, so all items share one content type.
 */
private class SuggestedGamesGridTypeLambda(private val items: List<Game>) : (Int) -> Any? {
    // Items have no content type; the item is still looked up so a bad index fails here.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
