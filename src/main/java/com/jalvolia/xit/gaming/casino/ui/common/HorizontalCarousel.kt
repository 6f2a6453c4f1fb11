/*
 * Picks one row of games from the carousel view model's state and draws it as a titled,
 * horizontally scrolling strip of square game cells. The first overload collects the state flow
 * with lifecycle awareness and chooses the row. That row is the recently played row, the row at
 * model.index, or the row that dynamicCategoryId maps to. It then passes the title and list to the
 * second overload, which only renders. A timed effect in the renderer advances a shared jackpot
 * position, so every cell recomposes with a fresh jackpot amount. Clicks report the model, a
 * one-based position and the game guid.
 */
package com.jalvolia.xit.gaming.casino.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvolia.xit.gaming.casino.model.Game
import com.jalvolia.xit.gaming.casino.model.GamesModel
import com.jalvolia.xit.gaming.casino.viewmodel.lobby.GamesCarouselViewModel
import com.jalvolia.xit.gaming.core.theme.dkColors
import com.jalvolia.xit.gaming.core.theme.regularTypography
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun HorizontalCarousel(
    model: GamesModel,
    viewModel: GamesCarouselViewModel,
    onClick: (GamesModel, Int, String) -> Unit,
    onInfoButtonClick: (String) -> Unit
) {
    // Collecting here recomposes this carousel whenever any part of the store state changes, not
    // only its own row.
    val state by viewModel.store.stateFlow.collectAsStateWithLifecycle()
    val caroselIndex = model.index
    if (caroselIndex != null) {
        // For example, with isRecentlyPlayed false and index 2, this reads gameRows[2].title; with
        // no rows loaded it yields null, which becomes an empty title below.
        val title =
            if (model.isRecentlyPlayed == true) state.recentlyPlayedRow?.title else state.gameRows.takeIf { it.isNotEmpty() }?.get(
                caroselIndex
            )?.title
        val list =
            if (model.isRecentlyPlayed == true) state.recentlyPlayedRow?.games else if (state.gameRows.isEmpty()) emptyList() else state.gameRows[
                caroselIndex
            ].games

        // A null list only happens for a recently played model whose row is absent, and then
        // nothing is drawn; an indexed model with no rows still draws an empty, untitled strip.
        if (list != null) {
            HorizontalCarousel(
                gamesModel = model,
                title = title ?: "",
                list = list,
                onClick = onClick,
                onInfoButtonClick = onInfoButtonClick
            )
        }
    } else if (model.dynamicCategoryId != null) {
        // A category id missing from dynamicCategoryIdToRowIndex, or an empty gameRows, falls back
        // to an empty title and list, so the strip still takes its place in the layout.
        val title = if (state.gameRows.isNotEmpty() && state.dynamicCategoryIdToRowIndex.containsKey(model.dynamicCategoryId)) {
            state.gameRows[state.dynamicCategoryIdToRowIndex[model.dynamicCategoryId]!!].title
        } else {
            ""
        }
        val list = if (state.gameRows.isNotEmpty() && state.dynamicCategoryIdToRowIndex.containsKey(model.dynamicCategoryId)) {
            state.gameRows[state.dynamicCategoryIdToRowIndex[model.dynamicCategoryId]!!].games
        } else {
            emptyList()
        }
        HorizontalCarousel(
            gamesModel = model,
            title = title,
            list = list,
            onClick = onClick,
            onInfoButtonClick = onInfoButtonClick
        )
    }
}

@Composable
fun HorizontalCarousel(
    gamesModel: GamesModel,
    title: String,
    list: List<Game> = emptyList(),
    onClick: (GamesModel, Int, String) -> Unit,
    onInfoButtonClick: (String) -> Unit
) {
    // Shared by all cells in this row and kept across recompositions; it only grows, and
    // getJackpotAmount decides how the value selects an amount.
    var jpPosition by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = regularTypography.display3.copy(
                color = dkColors.text.default
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(list) { index, item ->
                if (item is Game) {
                    val square =
                        item.images?.square
                            ?: "https://cdn.example/static/games/default-300X300.jpg"
                    // Positions are one-based, so tapping the third cell reports 3; a missing guid
                    // is passed on as an empty string.
                    GameCell(
                        backgroundImageSource = square,
                        onClick = {
                            onClick(
                                gamesModel,
                                index + 1,
                                item.guid ?: ""
                            )
                        },
                        onClickInfo = { onInfoButtonClick(item.guid ?: "") },
                        isInfoButtonPresent = true,
                        cellHeight = 96.dp,
                        cellWidth = 96.dp,
                        jackpotCellAmount = item.getJackpotAmount(jpPosition)
                    )
                }
            }
        }
        // Rotate the displayed jackpot amount every few seconds
        LaunchedEffect(jpPosition) {
            // Because the effect is keyed on jpPosition, each increment cancels this coroutine and
            // starts a new one, which forms a repeating three-second loop for as long as the
            // carousel is shown.
            delay(3.seconds)
            jpPosition++
        }
    }
}
