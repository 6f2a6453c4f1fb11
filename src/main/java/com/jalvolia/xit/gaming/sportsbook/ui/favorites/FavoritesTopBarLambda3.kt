/*
 * Previews FavoritesTopBar in the Hub flow at the Players stage. Skipping is allowed and all three
 * click callbacks do nothing.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

@Preview
@Composable
public fun FavoritesTopBarHubPreview() {
    FavoritesTopBar(
        stage = FavoritesState.Stage.Players,
        flow = FavoritesState.Flow.Hub,
        canSkip = true,
        onAddFavoriteClick = {},
        onDoneClick = {},
        onEditClick = {},
    )
}
