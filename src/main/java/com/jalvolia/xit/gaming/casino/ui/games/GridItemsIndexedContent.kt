package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase

/**
 * Content lambda for grid items in games grid view.
 *
 * Renders a game cell for each item in the grid except the first 3 items.
 */
class GridItemsIndexedContent(
    private val items: List<Game>,
    private val onClick: (Game) -> Unit,
    private val onInfoClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The item is read before the index check, so every index, including the three skipped
        // slots, must lie within items.
        val item = items[index]
        // Skip the first 3 items
        if (index > 2) {
            // Index 3 is the first cell drawn. jackpotText is the first pot's amount, or an empty
            // string when there is no jackpot or pot.
            GameCellBase(
                gameImageSource = item.gameImageSource,
                onClick = GridGameClick(onClick, item),
                infoClick = GridGameInfoClick(onInfoClick, item),
                showCircle = true,
                gameImageHeight = STANDARD_CELL_SIZE,
                gridCellSize = STANDARD_CELL_SIZE,
                jackpotText = item.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                isSuggestedGame = true,
            )
        }
    }
}
