/*
 * Adapts a span function that also needs the game into the grid's span form, which takes only a
 * scope and an index.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.jalvolia.xit.gaming.casino.model.Game

private class SuggestedGamesGridSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Game) -> GridItemSpan,
    private val items: List<Game>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Looks the game up by index in items, so an index outside the list throws before span is
     * called.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, index, items[index])
}
