package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.navigation.NavGraphBuilder
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.google.accompanist.navigation.animation.composable

/**
 * Each screen reads the lists from the state held at construction. Route names must match the
 * navigation calls, because navigating to an unregistered route throws.
 */
private class FavoritesNavGraphBuilder(
    private val state: FavoritesState,
    private val dispatchAction: (FavoritesActions) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            composable("Leagues") {
                FavoritesList(
                    items = state.leagues,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Teams") {
                FavoritesList(
                    items = state.teams,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Players") {
                FavoritesList(
                    items = state.players,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Finish") {
                Finish()
            }
            // Only the hub passes canSelectMore = true. The other lists keep the FavoritesList
            // default.
            composable("Hub") {
                FavoritesList(
                    items = state.userFavorites,
                    dispatchAction = dispatchAction,
                    canSelectMore = true,
                )
            }
        }
    }
}
