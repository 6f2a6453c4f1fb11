/*
 * Adapts navigation into a callback that takes a stage, binding the state and controller captured
 * at construction.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import androidx.navigation.NavHostController
import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

internal class NavigateToStage(
    private val state: FavoritesState,
    private val navController: NavHostController,
) : (FavoritesState.Stage) -> Unit {
    /**
     * Each call passes the requested stage to navigateTo, together with those captured values.
     */
    override fun invoke(stage: FavoritesState.Stage) {
        navigateTo(
            nextStage = stage,
            state = state,
            navController = navController,
        )
    }
}
