/*
 * Accepts any FavoritesActions value, does nothing with it, and returns Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal object FavoritesBottomBarSingleton3_1_10 : Function1<FavoritesActions, Unit> {
    override fun invoke(it: FavoritesActions) {}
}
