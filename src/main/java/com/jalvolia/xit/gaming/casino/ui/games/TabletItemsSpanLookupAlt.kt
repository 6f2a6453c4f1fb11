package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.jalvolia.xit.gaming.casino.model.Game

/**
 * Maps an item index to the span of the game at that index.
 */
class TabletItemsSpanLookupAlt(
    private val span: LazyGridItemSpanScope.(Game) -> GridItemSpan,
    private val items: List<Game>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope argument becomes the receiver of span, so span can read maxLineSpan for the game
     * at index.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
