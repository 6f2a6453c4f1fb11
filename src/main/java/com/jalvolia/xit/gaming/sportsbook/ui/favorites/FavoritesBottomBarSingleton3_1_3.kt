/*
 * A single shared handler that takes a FavoritesState.Stage and ignores it entirely.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesState

internal object FavoritesBottomBarSingleton3_1_3 : Function1<FavoritesState.Stage, Unit> {
    override fun invoke(stage: FavoritesState.Stage) {}
}
