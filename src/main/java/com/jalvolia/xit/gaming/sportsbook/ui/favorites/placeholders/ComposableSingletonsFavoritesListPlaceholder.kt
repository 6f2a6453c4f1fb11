/*
 * Shows a two-column lazy grid of Normal-style favourite placeholders. The cell content is a
 * separate lambda that the grid's items call reuses.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesType

/**
 * Every cell draws the same placeholder, so the index it receives is ignored.
 */
internal val favoritesListPlaceholderItem: @Composable LazyGridItemScope.(it: Int) -> Unit = { it: Int ->
    FavoriteItemPlaceholder(
        type = FavoritesType.Normal
    )
}

internal val favoritesListPlaceholderGrid: @Composable () -> Unit = { ->
    LazyVerticalGrid(
        columns = GridCells.Fixed(
            count = 2
        ),
        state = rememberLazyGridState()
    ) {
        // Eight cells in two fixed columns give four rows.
        items(
            count = 8,
            itemContent = favoritesListPlaceholderItem
        )
    }
}
