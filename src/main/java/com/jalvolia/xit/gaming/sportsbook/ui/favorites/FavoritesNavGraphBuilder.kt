/*
 * Registers the five favorites routes on a navigation graph, and each route renders from the state
 * object captured at construction. Four routes show a FavoritesList over one slice of that state
 * and forward user actions to the shared dispatch function. The Finish route shows
 * FavoritesGreatPicks instead.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState
import com.google.accompanist.navigation.animation.composable

/**
 * Every route reads from this one state object, so showing a different state object needs a new
 * builder.
 */
internal class FavoritesNavGraphBuilder(
    private val state: FavoritesState,
    private val dispatchAction: (FavoritesActions) -> Unit,
) : (NavGraphBuilder) -> Unit {
    @OptIn(ExperimentalAnimationApi::class)
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // These route strings are the exact names that navigation calls must use to reach each
            // destination.
            composable("Leagues") {
                FavoritesList(
                    listState = state.leagues,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Teams") {
                FavoritesList(
                    listState = state.teams,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Players") {
                FavoritesList(
                    listState = state.players,
                    dispatchAction = dispatchAction,
                )
            }
            composable("Finish") {
                FavoritesGreatPicks()
            }
            // Only the hub passes allowReordering = true. The other lists keep the FavoritesList
            // default.
            composable("Hub") {
                FavoritesList(
                    listState = state.userFavorites,
                    dispatchAction = dispatchAction,
                    allowReordering = true,
                )
            }
        }
    }
}
