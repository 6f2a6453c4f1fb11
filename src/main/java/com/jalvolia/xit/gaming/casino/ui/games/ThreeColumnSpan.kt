package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Makes a grid item take up three columns.
private class ThreeColumnSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is never read, so the span is 3 whatever the grid's column count.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(3)
    }
}
