/*
 * Shows one suggested game as a tablet grid cell. The game is looked up by grid index, and card
 * and info taps are forwarded with that game to the supplied callbacks.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase

private class SuggestedGamesTabletItem(
    private val items: List<Game>,
    private val scope: ColumnScope,
    private val onClick: (Game) -> Unit,
    private val onInfoClick: (Game) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.invoke(index: Int) {
        // The index must be within items, or the lookup throws.
        val game = items[index]
        // The weight comes from the captured ColumnScope, so it acts as a column weight, and
        // aspectRatio keeps the cell square by trying width first. The jackpot label is the first
        // pot's amount, or an empty string when there is no jackpot, no pots or no amount.
        GameCellBase(
            logoSource = game.gameImageSource,
            onCardClick = { onClick(game) },
            onInfoClick = { onInfoClick(game) },
            modifier = with(scope) {Modifier.weight(1f)}
                .aspectRatio(1f, matchHeightConstraintsFirst = false),
            showInfoIcon = true,
            cellWidth = STANDARD_CELL_SIZE,
            cellHeight = STANDARD_CELL_SIZE,
            jackpot = game.jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString().orEmpty(),
            isTablet = true,
        )
    }
}
