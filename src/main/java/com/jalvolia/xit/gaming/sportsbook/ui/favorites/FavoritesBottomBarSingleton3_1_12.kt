/*
 * Receives a FavoritesState.Stage and discards it; the object gives one shared instance.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

internal object FavoritesBottomBarSingleton3_1_12 : Function1<FavoritesState.Stage, Unit> {
    override fun invoke(stage: FavoritesState.Stage) {}
}
