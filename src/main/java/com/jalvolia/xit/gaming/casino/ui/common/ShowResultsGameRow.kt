/*
 * Draws one search result as a row holding a game cell. The result is found by index in a captured
 * list. Its tap and info actions are built from the search view model, the search state and the
 * optional keyboard controller.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchState
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.CasinoGameSearchViewModel

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ShowResultsGameRow(
    private val items: List<*>,
    private val viewModel: CasinoGameSearchViewModel,
    private val state: CasinoGameSearchState,
    private val keyboardController: SoftwareKeyboardController?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The element at this index must be a Game, or the cast throws ClassCastException; an
        // index outside the list throws as well.
        val item = items[index] as Game
        Row {
            // The cell is a list cell rather than a grid cell, with the info button shown, and its
            // bet range, type and name come straight from the game.
            GameCellBase(
                gameIconImageSource = item.gameImageSource,
                onClick = onGameClick(viewModel, item, state),
                onClickInfo = onGameInfoClick(keyboardController, viewModel, item),
                isInfoButtonPresent = true,
                isGridCell = false,
                minBet = item.minBet,
                maxBet = item.maxBet,
                gameType = item.type,
                gameName = item.name
            )
        }
    }
}
