/*
 * Takes one FavoritesActions argument and returns Unit without any side effect.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal object FavoritesBottomBarSingleton3_1_4 : Function1<FavoritesActions, Unit> {
    override fun invoke(it: FavoritesActions) {}
}
