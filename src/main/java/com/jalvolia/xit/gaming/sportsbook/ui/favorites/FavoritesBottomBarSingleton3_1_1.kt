/*
 * Handles a FavoritesActions value by ignoring it and returning Unit.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.favorites

import com.jalvolia.xit.gaming.sportsbook.redux.favorites.FavoritesActions

internal object FavoritesBottomBarSingleton3_1_1 : Function1<FavoritesActions, Unit> {
    override fun invoke(it: FavoritesActions) {}
}
