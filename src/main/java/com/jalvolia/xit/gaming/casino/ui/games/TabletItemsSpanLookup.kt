/*
 * Adapts a per-game span function, written as an extension on LazyGridItemSpanScope, to the
 * index-based form; the grid's scope is passed as the receiver.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.jalvolia.xit.gaming.casino.model.Game

class TabletItemsSpanLookup(
    private val span: LazyGridItemSpanScope.(Game) -> GridItemSpan,
    private val items: List<Game>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, items[index])
}
