/*
 * Screen entry point that reads the label from FavoritesViewModel and renders it through
 * FavoritesView.
 */
package com.jalvolia.xit.gaming.sportsbook.ui

import androidx.compose.runtime.Composable
import com.jalvolia.xit.gaming.sportsbook.viewmodel.FavoritesViewModel

@Composable
fun Favorites(
    favoritesViewModel: FavoritesViewModel
) {
    FavoritesView(
        label = favoritesViewModel.label
    )
}
