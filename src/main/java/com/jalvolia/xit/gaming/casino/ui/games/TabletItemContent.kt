/*
 * Draws one tablet grid cell: it looks up the game at the given index, wraps its callbacks in
 * TabletGameClick and TabletGameInfoClick, and renders a square GameCellBase.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase

class TabletItemContent(
    private val items: List<Game>,
    private val onClick: (Game) -> Unit,
    private val onInfoClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException; unlike GridItemsIndexedContent,
        // every index is drawn.
        val item = items[index]
        // The jackpot text is the first pot's amount, or an empty string when the jackpot, its
        // pots or the amount is missing.
        GameCellBase(
            gameImageSource = item.gameImageSource,
            onClick = TabletGameClick(onClick, item),
            infoClick = TabletGameInfoClick(onInfoClick, item),
            modifier = Modifier.aspectRatio(1.0f),
            showCircle = true,
            gameImageHeight = STANDARD_CELL_SIZE,
            gridCellSize = STANDARD_CELL_SIZE,
            jackpotText = item.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
            isSuggestedGame = true,
        )
    }
}
