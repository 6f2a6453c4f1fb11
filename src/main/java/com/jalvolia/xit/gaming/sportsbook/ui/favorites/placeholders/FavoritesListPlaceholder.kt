/*
 * Draws a still grid of fifty normal favorite-item placeholders whose column count adapts to the
 * width, plus a themed preview of it.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites.placeholders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvolia.xit.gaming.core.theme.GamingTheme
import com.jalvolia.xit.gaming.core.theme.spacingDimensions
import com.jalvolia.xit.gaming.sportsbook.ui.favorites.FavoritesType

@Composable
fun FavoritesListPlaceholder(modifier: Modifier = Modifier) {
    // Each column is at least 100dp wide, so the count follows the width: a 350dp-wide grid fits
    // three columns. Scrolling is turned off, so the grid stays put.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        modifier = modifier,
        contentPadding = PaddingValues(spacingDimensions.medium, spacingDimensions.xl),
        verticalArrangement = Arrangement.spacedBy(28.dp),
        horizontalArrangement = Arrangement.spacedBy(spacingDimensions.x_small),
        userScrollEnabled = false,
    ) {
        // Fifty cells are enough to fill the screen. Since the user cannot scroll, cells past the
        // visible area are never shown.
        items(50) {
            FavoriteItemPlaceholder(type = FavoritesType.Normal)
        }
    }
}

@Preview
@Composable
fun FavoritesListPlaceholderPreview() {
    GamingTheme {
        FavoritesListPlaceholder()
    }
}
