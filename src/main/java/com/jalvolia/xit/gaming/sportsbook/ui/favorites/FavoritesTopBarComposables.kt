/*
 * Holds fixed composable lambdas that each draw FavoritesTopBar at the Players stage with every
 * click handler empty. Only flow and canSkip change between them, so each mode of the bar can be
 * shown without a state store or real handlers.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

internal object FavoritesTopBarComposables {
    val lambda1 = @Composable {
        FavoritesTopBar(
            stage = FavoritesState.Stage.Players,
            flow = FavoritesState.Flow.Edit,
            canSkip = false,
            onAddFavoriteClick = {},
            onDoneClick = {},
            onEditClick = {},
        )
    }
    /**
     * Unlike the other three, this lambda has a RowScope receiver, so it can only be invoked from
     * inside a Row. It differs from lambda1 only by setting canSkip to true.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        FavoritesTopBar(
            stage = FavoritesState.Stage.Players,
            flow = FavoritesState.Flow.Edit,
            canSkip = true,
            onAddFavoriteClick = {},
            onDoneClick = {},
            onEditClick = {},
        )
    }
    val lambda3 = @Composable {
        FavoritesTopBar(
            stage = FavoritesState.Stage.Players,
            flow = FavoritesState.Flow.Hub,
            canSkip = true,
            onAddFavoriteClick = {},
            onDoneClick = {},
            onEditClick = {},
        )
    }
    val lambda4 = @Composable {
        FavoritesTopBar(
            stage = FavoritesState.Stage.Players,
            flow = FavoritesState.Flow.OnBoarding,
            canSkip = true,
            onAddFavoriteClick = {},
            onDoneClick = {},
            onEditClick = {},
        )
    }
}
