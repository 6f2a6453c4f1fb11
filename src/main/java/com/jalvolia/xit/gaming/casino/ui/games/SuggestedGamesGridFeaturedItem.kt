/*
 * Renders one lazy-grid item that pairs a large featured game cell with a column of two smaller
 * square cells beside it. The caller builds the class with the games and two click callbacks, then
 * calls it like a function from inside a grid item, passing that item's LazyGridItemScope. Every
 * cell forwards a tap as the Game itself and an info tap as the game's guid.
 */
package com.jalvolia.xit.gaming.casino.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.ui.common.GameCellBase

/**
 * A private helper class to represent the combined featured item and the two vertical items.
 */
private class SuggestedGamesGridFeaturedItem(
    private val featuredGame: Game?,
    private val onClick: (Game) -> Unit,
    private val onInfoClick: (String) -> Unit,
    private val games: List<Game>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(scope) {
            // The Row splits its width 2:1 by weight between the featured cell and the right
            // column, with a horizontal padding spacer between them; a null featuredGame drops its
            // cell, but the spacer is still drawn.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Featured Game Cell
                featuredGame?.let { game ->
                    with(game) {
                        // Height is two standard cells plus one vertical padding, which matches
                        // the right column's two cells and their spacer, so both sides line up;
                        // with a cell size of 100 and a padding of 8 that gives 208. The jackpot
                        // text is the first pot's amount, or an empty string when the game has no
                        // jackpot or no pots.
                        GameCellBase(
                            modifier = Modifier.weight(2f),
                            isWhiteText = true,
                            imageUrl = gameImageSource,
                            jpAmount = jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                            onClicked = { onClick(game) },
                            onInfoClick = { onInfoClick(game.guid) },
                            height = STANDARD_CELL_SIZE * 2 + VERTICAL_CELL_PADDING,
                            width = STANDARD_CELL_SIZE * 2 + HORIZONTAL_CELL_PADDING * 2,
                        )
                    }
                }

                Spacer(modifier = Modifier.width(HORIZONTAL_CELL_PADDING))

                // Vertical Cells
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Only the first two entries of games are shown. getOrNull leaves a slot empty
                    // when the list is shorter, and any further entries are ignored.
                    games.getOrNull(0)?.let { game ->
                        with(game) {
                            GameCellBase(
                                modifier = Modifier.fillMaxWidth(),
                                height = STANDARD_CELL_SIZE,
                                isWhiteText = true,
                                imageUrl = gameImageSource,
                                jpAmount = jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                                onClicked = { onClick(game) },
                                onInfoClick = { onInfoClick(game.guid) },
                                isSquare = true,
                            )
                        }
                    }
                    // This spacer is drawn even when one or both vertical games are missing.
                    Spacer(modifier = Modifier.height(VERTICAL_CELL_PADDING))
                    games.getOrNull(1)?.let { game ->
                        with(game) {
                            GameCellBase(
                                modifier = Modifier.fillMaxWidth(),
                                height = STANDARD_CELL_SIZE,
                                isWhiteText = true,
                                imageUrl = gameImageSource,
                                jpAmount = jalvoLiaJackpot?.pots?.firstOrNull()?.amount?.toString() ?: "",
                                onClicked = { onClick(game) },
                                onInfoClick = { onInfoClick(game.guid) },
                                isSquare = true,
                            )
                        }
                    }
                }
            }
        }
    }
}
